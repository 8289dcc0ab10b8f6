/*
 * Defers one use of a Kotlin callback until run time, with mode choosing the use: calling it with
 * true, or handing it to one of three Mapbox search helpers.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import com.mapbox.search.base.record.IndexableRecordResolver$Companion$EMPTY$1;
import com.mapbox.search.base.record.SearchHistoryService$Companion$STUB$1;
import com.mapbox.search.record.HistoryDataProviderImpl;

import kotlin.jvm.functions.Function1;

public final class HistoryRunnable implements Runnable {
    public final int mode;
    public final Function1 callback;

    public HistoryRunnable(Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The boolean is boxed to Boolean.TRUE before invoke receives it.
                this.callback.invoke(true);
                return;
            case 1:
                IndexableRecordResolver$Companion$EMPTY$1.a(this.callback);
                return;
            case 2:
                SearchHistoryService$Companion$STUB$1.a(this.callback);
                return;
            // Every mode other than 0, 1 and 2, negative values included, lands here.
            default:
                HistoryDataProviderImpl.G(this.callback);
                return;
        }
    }
}
