/*
 * Defers one of four SolarEngineManager static calls on a String until run, choosing the call by
 * the selector given at construction.
 */
package app.analytics.task;

import com.reyun.solar.engine.SolarEngineManager;

public final class StringTask implements Runnable {

    public final int selector;

    public final String text;

    public StringTask(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                SolarEngineManager.b(text);
                break;

            case 1:
                SolarEngineManager.a(text);
                break;

            case 2:
                SolarEngineManager.c(text);
                break;

            // Selectors other than 0, 1 and 2 take this branch.
            default:
                SolarEngineManager.d(text);
                break;
        }
    }
}
