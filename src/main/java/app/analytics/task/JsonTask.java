/*
 * Defers a call on a JSONObject until run, so an executor or thread can later hand the stored
 * object to one of four SolarEngineManager static methods, chosen by an integer fixed at
 * construction.
 */
package app.analytics.task;

import com.reyun.solar.engine.SolarEngineManager;

import org.json.JSONObject;

public final class JsonTask implements Runnable {

    public final int selector;

    public final JSONObject json;

    public JsonTask(int selector, JSONObject json) {
        this.selector = selector;
        this.json = json;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                SolarEngineManager.d(json);
                break;

            case 1:
                SolarEngineManager.c(json);
                break;

            case 2:
                SolarEngineManager.a(json);
                break;

            // Any selector outside 0 to 2, negatives included, lands here.
            default:
                SolarEngineManager.b(json);
                break;
        }
    }
}
