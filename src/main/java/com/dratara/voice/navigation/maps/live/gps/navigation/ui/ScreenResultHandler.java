/*
 * A single one-argument callback shared by seven screens. The id fixes both the target's type and
 * the argument's type, and the selected static method's result is returned.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.location.Address;
import android.location.Location;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenResultHandler implements Function1 {
    public final int classId;
    /**
     * Typed as Object because its class depends on the id: a screen for ids 0, 1, 2, 4, 5 and the
     * default, and a Function0 for id 3.
     */
    public final Object target;

    public ScreenResultHandler(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return AltimeterActivity.handleGeocodedAddress((AltimeterActivity) obj2, (Address) obj);
            case 1:
                return CompassScreen.updateCurrentAddress((CompassScreen) obj2, (Address) obj);
            case 2:
                return IntroductionScreen.onSkipClick((IntroductionScreen) obj2, (View) obj);
            case 3:
                return NavigationScreenKt.invokeOnClick((Function0) obj2, (View) obj);
            case 4:
                // Here the argument is an Integer, unlike the Address, View or Location that the
                // other branches take.
                return NearByPlacesResponseScreen.onItemSelected((NearByPlacesResponseScreen) obj2, (Integer) obj);
            case 5:
                return SettingsScreen.languageClick((SettingsScreen) obj2, (View) obj);
            default:
                return TurnByTurnNavigationScreen.onLocationUpdated((TurnByTurnNavigationScreen) obj2, (Location) obj);
        }
    }
}
