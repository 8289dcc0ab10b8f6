/*
 * Captures a String preference write for deferred execution; run hands the manager, both flags,
 * key and value unchanged to SharedPreferenceManager.c.
 */
package app.prefs.task;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class StringPrefWriter implements Runnable {

    public final SharedPreferenceManager prefs;

    public final boolean enabled;
    public final boolean sync;

    public final String key;
    /**
     * Java strings are immutable, so the text that run writes cannot change after the task is
     * built.
     */
    public final String value;

    public StringPrefWriter(SharedPreferenceManager prefs, boolean enabled, boolean sync, String key, String value) {
        this.prefs = prefs;
        this.enabled = enabled;
        this.sync = sync;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferenceManager.c(prefs, enabled, sync, key, value);
    }
}
