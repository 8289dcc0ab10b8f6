/*
 * Carries a TrackEvent to one of three SolarEngineManager static methods when run, with the
 * selector fixed when the task is built.
 */
package app.analytics.task;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.tracker.TrackEvent;

public final class TrackEventTask implements Runnable {

    public final TrackEvent event;

    public final int selector;

    public TrackEventTask(TrackEvent event, int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                SolarEngineManager.a(event);
                break;

            case 1:
                SolarEngineManager.b(event);
                break;

            // Selector 2, or any value other than 0 and 1, uses c.
            default:
                SolarEngineManager.c(event);
                break;
        }
    }
}
