package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class LocationMapCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Context context;
    public final MapVModel mapVModel;
    public final Function0 callback;

    /**
     * This constructor always sets classId to 2, so invoke() runs the default branch, the
     * save-location handler.
     */
    public LocationMapCallback(Context context, MapVModel mapVModel, Function0 callback) {
        this.classId = 2;
        this.context = context;
        this.mapVModel = mapVModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 are matched; any other classId, including negatives, falls through to the
        // save-location handler.
        switch (this.classId) {
            case 0:
                return LocationOnMapScreenComposeKt.handleBackPressed(this.context, this.mapVModel, this.callback);
            case 1:
                return LocationOnMapScreenComposeKt.handleBackPressed(this.context, this.mapVModel, this.callback);
            default:
                return LocationOnMapScreenComposeKt.onSaveLocationClicked(this.context, this.mapVModel, this.callback);
        }
    }

    /**
     * Same fields as the other constructor, but the caller picks the branch and mapVModel comes
     * first.
     */
    public LocationMapCallback(MapVModel mapVModel, Context context, Function0 callback, int classId) {
        this.classId = classId;
        this.mapVModel = mapVModel;
        this.context = context;
        this.callback = callback;
    }
}
