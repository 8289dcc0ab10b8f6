/*
 * Captures an int preference write for later execution; run forwards the manager, both flags, key
 * and value unchanged to SharedPreferenceManager.e.
 */
package app.prefs.task;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class IntPrefWriter implements Runnable {

    public final SharedPreferenceManager prefs;
    public final boolean enabled;
    public final boolean sync;
    public final String key;
    /**
     * Copied at construction as a primitive, so later changes in the caller do not alter what run
     * writes.
     */
    public final int value;

    public IntPrefWriter(SharedPreferenceManager prefs, boolean enabled, boolean sync, String key, int value) {
        this.prefs = prefs;
        this.enabled = enabled;
        this.sync = sync;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferenceManager.e(prefs, enabled, sync, key, value);
    }
}
