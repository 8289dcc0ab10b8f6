/*
 * Style-loaded callback that carries three extra values for two different handlers. Selector 0
 * passes the context, a MapView held in primary and an Activity held in secondary to
 * NavigationScreenKt. Any other value treats the context itself as a TurnByTurnNavigationScreen
 * and both extra slots as Strings.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.app.Activity;
import android.content.Context;

import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

public final class StyleLoadedHandler2 implements Style.OnStyleLoaded {
    public final int selector;
    public final Context context;
    /**
     * Typed as Object because its meaning depends on the selector: a MapView for 0 and a String
     * otherwise. The secondary field follows the same pattern, holding an Activity or a String.
     */
    public final Object primary;
    public final Object secondary;

    public StyleLoadedHandler2(Context context, Object primary, Object secondary, int i) {
        this.selector = i;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (this.selector) {
            case 0:
                Activity activity = (Activity) this.secondary;
                NavigationScreenKt.handleMapStyleLoaded(this.context, (MapView) this.primary, activity, style);
                return;
            default:
                TurnByTurnNavigationScreen turnByTurnNavigationScreen = (TurnByTurnNavigationScreen) this.context;
                String first = (String) this.primary;
                String second = (String) this.secondary;
                TurnByTurnNavigationScreen.onStyleLoadedWithStrings(turnByTurnNavigationScreen, first, second, style);
                return;
        }
    }
}
