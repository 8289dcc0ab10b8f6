/*
 * Lets one class stand for twelve distinct no-argument actions of MainActivity: each instance is
 * built with a fixed caseId and the activity, and invoke maps that id to a static handler (exit,
 * location permission, network settings, purchase, GPS, camera permission) or to showExitDialog.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Routes a no-argument callback to one of MainActivity's handlers, chosen by caseId.
public final class MainActivityFunction0Dispatcher implements Function0 {
    /**
     * Fixed at construction and final, so an instance always dispatches to the same handler.
     */
    public final int caseId;
    public final MainActivity activity;

    /**
     * The activity reference is held for the instance's lifetime, so the dispatcher keeps it
     * reachable while it is registered anywhere.
     */
    public MainActivityFunction0Dispatcher(MainActivity mainActivity, int i) {
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 to 11 are matched explicitly. Any other caseId, such as 12, 40 or -1, falls
        // through to showExitDialog, so no id is rejected.
        switch (this.caseId) {
            case 0:
                // Each branch returns Unit.INSTANCE because Function0 must return an Object;
                // callers get no result from the handlers.
                MainActivity.onExitConfirmed(this.activity); return Unit.INSTANCE;
            case 1:
                MainActivity.onExitCancelled(this.activity); return Unit.INSTANCE;
            case 2:
                MainActivity.onExitDeclined(this.activity); return Unit.INSTANCE;
            case 3:
                MainActivity.onLocationPermissionRequested(this.activity); return Unit.INSTANCE;
            case 4:
                MainActivity.onLocationPermissionGranted(this.activity); return Unit.INSTANCE;
            case 5:
                MainActivity.onLocationPermissionDenied(this.activity); return Unit.INSTANCE;
            case 6:
                MainActivity.onNoInternetSettingsClicked(this.activity); return Unit.INSTANCE;
            case 7:
                MainActivity.onPurchaseSuccess(this.activity); return Unit.INSTANCE;
            case 8:
                MainActivity.onGpsEnabled(this.activity); return Unit.INSTANCE;
            case 9:
                MainActivity.requestCameraPermissionsFlow(this.activity); return Unit.INSTANCE;
            case 10:
                MainActivity.onCameraPermissionGranted(this.activity); return Unit.INSTANCE;
            case 11:
                MainActivity.onCameraPermissionDenied(this.activity); return Unit.INSTANCE;
            default:
                this.activity.showExitDialog(); return Unit.INSTANCE;
        }
    }
}
