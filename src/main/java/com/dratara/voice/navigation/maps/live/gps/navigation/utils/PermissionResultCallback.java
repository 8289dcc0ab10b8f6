/*
 * Hands a PermissionX request result to the location or camera handler in PermissionUtils, along
 * with the granted and denied actions.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionResultCallback implements RequestCallback {
    public final int mode;
    public final Function0 onDenied;
    public final Function0 onGranted;

    /**
     * The first function is stored as onGranted and the second as onDenied, so swapping the
     * arguments swaps which action runs.
     */
    public PermissionResultCallback(Function0 function0, Function0 function02, int mode) {
        this.mode = mode;
        this.onGranted = function0;
        this.onDenied = function02;
    }

    @Override
    public final void onResult(boolean z, List list, List list2) {
        switch (this.mode) {
            case 0:
                // z is PermissionX's all-granted flag, list holds the granted permissions and
                // list2 the denied ones.
                PermissionUtils.onLocationPermissionResult(this.onGranted, this.onDenied, z, list, list2);
                return;
            default:
                PermissionUtils.onCameraPermissionResult(this.onGranted, this.onDenied, z, list, list2);
                return;
        }
    }
}
