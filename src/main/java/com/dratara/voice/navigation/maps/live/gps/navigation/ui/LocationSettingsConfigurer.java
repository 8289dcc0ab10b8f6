/*
 * Applies a fixed drawable as the location marker to a LocationComponentSettings object supplied
 * at invoke time. It calls one of three screen helpers chosen by id and returns that helper's
 * result.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.graphics.drawable.Drawable;

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import kotlin.jvm.functions.Function1;

public final class LocationSettingsConfigurer implements Function1 {
    public final int classId;
    public final Drawable drawable;

    public LocationSettingsConfigurer(Drawable drawable, int i) {
        this.classId = i;
        this.drawable = drawable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Drawable drawable = this.drawable;
        LocationComponentSettings locationComponentSettings = (LocationComponentSettings) obj;
        switch (i) {
            case 0:
                return DrawRouteScreen.applyLocationPuck(drawable, locationComponentSettings);
            // Ids 1 and above, and negative ids, go to TurnByTurnNavigationScreen: 1 selects
            // applyLocationPuck, and every other non-zero id selects applyNavigationPuck.
            case 1:
                return TurnByTurnNavigationScreen.applyLocationPuck(drawable, locationComponentSettings);
            default:
                return TurnByTurnNavigationScreen.applyNavigationPuck(drawable, locationComponentSettings);
        }
    }
}
