/*
 * Runs one of two banner updates for a TurnByTurnNavigationScreen as a Runnable, carrying two
 * strings captured at construction. Selector 0 calls showStepBanner and any other value calls
 * showInstructionBanner. Both calls receive label first and something second.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

public final class TurnByTurnStringRunnable implements Runnable {
    public final int selector;
    public final String label;
    public final TurnByTurnNavigationScreen screen;
    public final String something;

    public TurnByTurnStringRunnable(TurnByTurnNavigationScreen turnByTurnNavigationScreen, String label, String something, int i) {
        this.selector = i;
        this.screen = turnByTurnNavigationScreen;
        this.label = label;
        this.something = something;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                {
                    // The fields are final, so the strings passed on are always those given to the
                    // constructor.
                    String label = this.label;
                    String something = this.something;
                    TurnByTurnNavigationScreen.showStepBanner(this.screen, label, something);
                    return;
                }
            default:
                {
                    String label = this.label;
                    String something = this.something;
                    TurnByTurnNavigationScreen.showInstructionBanner(this.screen, label, something);
                    return;
                }
        }
    }
}
