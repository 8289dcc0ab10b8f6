// Stand-in for the Search SDK's empty record resolver (a compiled lambda called by the app's HistoryRunnable).
package com.mapbox.search.base.record

/** The resolver that knows no records: every lookup resolves to nothing. */
object `IndexableRecordResolver$Companion$EMPTY$1` {
    @JvmStatic
    fun a(callback: (Any?) -> Unit) {
        callback(null)
    }
}
