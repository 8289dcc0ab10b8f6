// Stand-in for the Mapbox Search SDK's search history (HistoryRecord and its data provider), kept in memory.
package com.mapbox.search.record

import com.mapbox.geojson.Point
import com.mapbox.search.base.GeocoderSearch
import com.mapbox.search.result.SearchAddress

/** A place the user picked from a search. */
class HistoryRecord(
    val id: String,
    val name: String,
    val address: SearchAddress?,
    val coordinate: Point,
    val timestamp: Long = System.currentTimeMillis(),
) {
    override fun toString(): String = "HistoryRecord(name=$name, coordinate=${coordinate.latitude()},${coordinate.longitude()})"
}

/**
 * The search history of the running Application, newest first, one record per place; it lives as
 * long as the Application (each Robolectric test starts with an empty one).
 */
object HistoryDataProviderImpl {
    private const val MAX_RECORDS = 100
    private val records = ArrayList<HistoryRecord>()
    private var owner: Any? = null

    @Synchronized
    private fun current(): MutableList<HistoryRecord> {
        val app = GeocoderSearch.currentApplication()
        if (owner !== app) {
            records.clear()
            owner = app
        }
        return records
    }

    @Synchronized
    internal fun add(record: HistoryRecord) {
        val list = current()
        list.removeAll { it.id == record.id }
        list.add(0, record)
        while (list.size > MAX_RECORDS) list.removeAt(list.size - 1)
    }

    @Synchronized
    internal fun all(): List<HistoryRecord> = current().toList()

    /** Orders two records by the sort keys [order] holds for their ids (called from the app's OrderedComparator). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F(order: Map<*, *>, first: HistoryRecord, second: HistoryRecord): Int =
        compareValues(order[first.id] as Comparable<Any>?, order[second.id] as Comparable<Any>?)

    /** Hands [callback] the history records (called from the app's HistoryRunnable). */
    @JvmStatic
    fun G(callback: (List<HistoryRecord>) -> Unit) {
        callback(all())
    }
}
