/*
 * Gives MainActivity's one-argument callbacks a single class: each instance holds a caseId and the
 * activity, and invoke casts its argument to the type the chosen handler needs before calling it.
 * Ids 0 to 12 and any unmatched id take a View for home screen tiles and buttons, 13 takes a
 * String for a failed purchase, and 14 takes a dialog layout binding.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.CustomDialogLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Routes a one-argument callback to one of MainActivity's handlers, chosen by caseId.
public final class MainActivityFunction1Dispatcher implements Function1 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityFunction1Dispatcher(MainActivity mainActivity, int i) {
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's type must match the id: an instance with caseId 13 that is invoked with a
        // View, for example, throws ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                // Unit.INSTANCE is returned only to satisfy Function1; the handler's own outcome
                // is not passed back.
                MainActivity.onNavigationClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 1:
                MainActivity.onFamousPlacesClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 2:
                MainActivity.onSatelliteMapClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 3:
                MainActivity.onTrafficMapClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 4:
                MainActivity.onNumberLocatorClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 5:
                MainActivity.onMyLocationClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 6:
                MainActivity.onSpeedoMeterClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 7:
                MainActivity.onNearbyPlacesClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 8:
                MainActivity.onCompassClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 9:
                MainActivity.onAltimeterClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 10:
                MainActivity.onWidgetClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 11:
                MainActivity.onWeatherCardClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 12:
                MainActivity.onSettingsClicked(this.activity, (View) obj); return Unit.INSTANCE;
            case 13:
                MainActivity.onPurchaseFailed(this.activity, (String) obj); return Unit.INSTANCE;
            case 14:
                MainActivity.bindExitDialog(this.activity, (CustomDialogLayoutBinding) obj); return Unit.INSTANCE;
            default:
                // Any id outside 0 to 14, such as 15 or -1, goes to onHomeProClicked with its
                // argument cast to View, so no id is rejected.
                MainActivity.onHomeProClicked(this.activity, (View) obj); return Unit.INSTANCE;
        }
    }
}
