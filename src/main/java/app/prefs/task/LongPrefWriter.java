/*
 * Captures a long preference write for deferred execution; run hands the manager, both flags, key
 * and value unchanged to SharedPreferenceManager.g.
 */
package app.prefs.task;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class LongPrefWriter implements Runnable {

    public final SharedPreferenceManager prefs;

    public final boolean enabled;
    public final boolean sync;

    public final String key;

    /**
     * Stored as a final primitive, so the value written is the one present at construction time.
     */
    public final long value;

    public LongPrefWriter(SharedPreferenceManager prefs, boolean enabled, boolean sync, String key, long value) {
        this.prefs = prefs;
        this.enabled = enabled;
        this.sync = sync;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferenceManager.g(prefs, enabled, sync, key, value);
    }
}
