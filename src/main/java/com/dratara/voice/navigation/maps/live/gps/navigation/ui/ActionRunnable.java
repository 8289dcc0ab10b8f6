/*
 * Packages one deferred action as a Runnable: the constructor stores a target object and an
 * integer selector, and run() uses the selector to pick which static handler receives the target.
 * Selectors 0 to 5 treat the target as a TurnByTurnNavigationScreen, and any other value treats it
 * as a String for NavigationRouteScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction; it decides both the handler and the type that the target is cast to.
     */
    public final int selector;
    public final Object target;

    public ActionRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                TurnByTurnNavigationScreen.runCoveredLayerTask((TurnByTurnNavigationScreen) this.target);
                return;
            case 1:
                TurnByTurnNavigationScreen.leaveAtDestination((TurnByTurnNavigationScreen) this.target);
                return;
            case 2:
                TurnByTurnNavigationScreenDrawRouteCallback.showNoRouteBannerOnFailure((TurnByTurnNavigationScreen) this.target);
                return;
            case 3:
                TurnByTurnNavigationScreenDrawRouteCallback.showNoRouteBannerOnResponse((TurnByTurnNavigationScreen) this.target);
                return;
            case 4:
                TurnByTurnNavigationScreenDrawRouteCallback.showNoRouteBannerAfterSteps((TurnByTurnNavigationScreen) this.target);
                return;
            case 5:
                TurnByTurnNavigationScreenDrawRouteCallback.showNoRouteBanner((TurnByTurnNavigationScreen) this.target);
                return;
            default:
                // Reached for every selector outside 0 to 5, so the target must be a String here;
                // otherwise the cast throws ClassCastException.
                NavigationRouteScreen.handleLocationText((String) this.target);
                return;
        }
    }
}
