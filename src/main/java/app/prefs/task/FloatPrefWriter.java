/*
 * Captures a float preference write so it can run later, for example on a background executor; run
 * passes the manager, both flags, key and value unchanged to SharedPreferenceManager.f.
 */
package app.prefs.task;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class FloatPrefWriter implements Runnable {

    public final SharedPreferenceManager prefs;
    public final boolean enabled;
    public final boolean sync;
    public final String key;
    /**
     * Final primitive copy, so the write uses the value from construction even if the caller's
     * variable changes later.
     */
    public final float value;

    public FloatPrefWriter(SharedPreferenceManager prefs, boolean enabled, boolean sync, String key, float value) {
        this.prefs = prefs;
        this.enabled = enabled;
        this.sync = sync;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferenceManager.f(prefs, enabled, sync, key, value);
    }
}
