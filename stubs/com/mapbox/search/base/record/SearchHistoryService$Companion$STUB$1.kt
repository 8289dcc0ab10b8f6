// Stand-in for the Search SDK's stub history service (a compiled lambda called by the app's HistoryRunnable).
package com.mapbox.search.base.record

import com.mapbox.search.record.HistoryRecord

/** The history service that keeps nothing: it always answers an empty history. */
object `SearchHistoryService$Companion$STUB$1` {
    @JvmStatic
    fun a(callback: (List<HistoryRecord>) -> Unit) {
        callback(emptyList())
    }
}
