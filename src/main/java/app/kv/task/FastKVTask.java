/*
 * Runs one of two FastKV static routines on a stored instance when executed: selector 0 selects d
 * and any other selector selects e.
 */
package app.kv.task;

import com.reyun.solar.engine.utils.cache.FastKV;

public final class FastKVTask implements Runnable {

    public final FastKV kv;

    public final int selector;

    public FastKVTask(FastKV kv, int selector) {
        this.selector = selector;
        this.kv = kv;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                FastKV.d(kv);
                break;

            default:
                FastKV.e(kv);
                break;
        }
    }
}
