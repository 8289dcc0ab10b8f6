/*
 * One object serves three listener interfaces for several screens. Activity results go to the
 * traffic or satellite search handler, country changes go to the number locator toast, and task
 * successes go to the turn-by-turn handler. Only onActivityResult reads kind.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.hbb20.CountryCodePicker;

/**
 * Shared callback; {@code kind} picks which screen handles an activity result.
 */
public final class ScreenResultDispatcher implements CountryCodePicker.OnCountryChangeListener, ActivityResultCallback, OnSuccessListener {

    /**
     * Typed as Object; each method casts it to the screen it serves, so a target of the wrong type
     * throws ClassCastException when that method runs.
     */
    public final Object target;
    public final int kind;

    public ScreenResultDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(final Object result) {
        // 0 sends the result to LiveTrafficMapScreen; any other value sends it to
        // SatelliteMapScreen.
        switch (this.kind) {
            case 0: LiveTrafficMapScreen.handleSearchResult((LiveTrafficMapScreen) this.target, (ActivityResult) result); break;
            default: SatelliteMapScreen.onSearchResult((SatelliteMapScreen) this.target, (ActivityResult) result); break;
        }
    }

    @Override
    public final void onCountrySelected() {
        // Ignores kind; the target must be a NumberLocatorScreen.
        NumberLocatorScreen.showCountryToast((NumberLocatorScreen) this.target);
    }

    @Override
    public final void onSuccess(final Object result) {
        // Ignores kind and forwards the untyped task result as it is.
        TurnByTurnNavigationScreen.onTaskSuccess((ScreenResultHandler) this.target, result);
    }
}
