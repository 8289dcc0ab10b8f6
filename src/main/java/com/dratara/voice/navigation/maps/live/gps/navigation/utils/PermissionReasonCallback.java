/*
 * Supplies the PermissionX explanation and go-to-settings steps for a location or a camera
 * permission request, with mode picking which PermissionUtils dialog is shown over the activity.
 * The same object can be registered for both steps of one request.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class PermissionReasonCallback implements ExplainReasonCallback, ForwardToSettingsCallback {
    /**
     * Both callbacks read this, but each maps it differently, so one value may pick location in
     * one step and camera in the other.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public PermissionReasonCallback(AppCompatActivity appCompatActivity, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
    }

    @Override // com.permissionx.guolindev.callback.ExplainReasonCallback
    public final void onExplainReason(ExplainScope explainScope, List list) {
        switch (this.mode) {
            case 0:
                PermissionUtils.showLocationReasonDialog(this.activity, explainScope, list);
                return;
            default:
                PermissionUtils.showCameraReasonDialog(this.activity, explainScope, list);
                return;
        }
    }

    @Override // com.permissionx.guolindev.callback.ForwardToSettingsCallback
    public final void onForwardToSettings(ForwardScope forwardScope, List list) {
        // Here 1 selects the location settings dialog and any other value, 0 included, selects the
        // camera one; onExplainReason instead treats 0 as location.
        switch (this.mode) {
            case 1:
                PermissionUtils.showLocationSettingsDialog(this.activity, forwardScope, list);
                return;
            default:
                PermissionUtils.showCameraSettingsDialog(this.activity, forwardScope, list);
                return;
        }
    }
}
