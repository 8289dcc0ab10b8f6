/*
 * Queues one of three routines on a MultiProcessFastKV instance as a Runnable: selector 0 calls e,
 * selector 1 calls d, and any other value calls a on MultiProcessFastKV$1. Every branch receives
 * the same stored instance.
 */
package app.kv.task;

import com.reyun.solar.engine.utils.cache.MultiProcessFastKV;
import com.reyun.solar.engine.utils.cache.MultiProcessFastKV$1;

public final class MultiProcessFastKVTask implements Runnable {

    public final MultiProcessFastKV kv;

    public final int selector;

    public MultiProcessFastKVTask(MultiProcessFastKV kv, int selector) {
        this.selector = selector;
        this.kv = kv;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                MultiProcessFastKV.e(kv);
                break;

            case 1:
                MultiProcessFastKV.d(kv);
                break;

            default:
                MultiProcessFastKV$1.a(kv);
                break;
        }
    }
}
