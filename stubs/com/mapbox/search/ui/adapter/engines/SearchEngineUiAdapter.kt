// Stand-in for the Mapbox Search UI's SearchEngineUiAdapter: runs a SearchEngine's searches into a SearchResultsView.
package com.mapbox.search.ui.adapter.engines

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.mapbox.geojson.Point
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchRequestTask
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.offline.OfflineResponseInfo
import com.mapbox.search.offline.OfflineSearchEngine
import com.mapbox.search.offline.OfflineSearchResult
import com.mapbox.search.record.HistoryDataProviderImpl
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.search.ui.view.SearchResultsView
import com.mapbox.search.ui.view.SearchResultsView.Item

/**
 * Shows the recent searches until a query is given, then the query's suggestions. Tapping a
 * suggestion asks the listeners first (onSuggestionSelected); unless one of them returns true, the
 * suggestion is selected and its result goes to onSearchResultSelected. Tapping a recent search
 * goes to onHistoryItemClick. Without a proximity in the options, the device's last known location
 * (when the app may read it) is used. The offline engine holds no data here, so every search is
 * online and the offline callbacks are never called.
 */
class SearchEngineUiAdapter(
    private val view: SearchResultsView,
    private val searchEngine: SearchEngine,
    private val offlineSearchEngine: OfflineSearchEngine,
) {

    interface SearchListener {
        /** Return true to take over the selection; false lets the adapter select the suggestion. */
        fun onSuggestionSelected(searchSuggestion: SearchSuggestion): Boolean
        fun onSearchResultSelected(searchResult: SearchResult, responseInfo: ResponseInfo)
        fun onOfflineSearchResultSelected(searchResult: OfflineSearchResult, responseInfo: OfflineResponseInfo)
        fun onError(e: Exception)
        fun onPopulateQueryClick(suggestion: SearchSuggestion, responseInfo: ResponseInfo)
        fun onSuggestionsShown(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)
        fun onSearchResultsShown(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)
        fun onOfflineSearchResultsShown(results: List<OfflineSearchResult>, responseInfo: OfflineResponseInfo)
        fun onFeedbackItemClick(responseInfo: ResponseInfo)
        fun onHistoryItemClick(historyRecord: HistoryRecord)
    }

    private val listeners = ArrayList<SearchListener>()
    private var currentTask: SearchRequestTask? = null

    init {
        view.onItemClick = ::onItemClick
        showHistory()
    }

    fun addSearchListener(listener: SearchListener) {
        listeners.add(listener)
    }

    /** Searches [query]; a blank query shows the recent searches again. */
    fun search(query: String, options: SearchOptions = SearchOptions()) {
        currentTask?.cancel()
        if (query.isBlank()) {
            currentTask = null
            showHistory()
            return
        }
        val withProximity = options.proximity?.let { options }
            ?: lastKnownPoint(view.context)?.let { options.withProximity(it) }
            ?: options
        currentTask = searchEngine.search(query, withProximity, object : SearchSuggestionsCallback {
            override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
                view.show(if (suggestions.isEmpty()) listOf(Item.Message(NOTHING_FOUND)) else suggestions.map { Item.Suggestion(it) })
                listeners.toList().forEach { it.onSuggestionsShown(suggestions, responseInfo) }
            }

            override fun onError(e: Exception) {
                view.show(listOf(Item.Message(SEARCH_FAILED)))
                listeners.toList().forEach { it.onError(e) }
            }
        })
    }

    private fun showHistory() {
        view.show(HistoryDataProviderImpl.all().map { Item.History(it) })
    }

    private fun onItemClick(item: Item) {
        when (item) {
            is Item.History -> listeners.toList().forEach { it.onHistoryItemClick(item.record) }
            is Item.Suggestion -> select(item.suggestion)
            is Item.Message -> Unit
        }
    }

    private fun select(suggestion: SearchSuggestion) {
        // Every listener hears of the tap; any one of them may take the selection over.
        val handled = listeners.toList().map { it.onSuggestionSelected(suggestion) }.any { it }
        if (handled) return
        searchEngine.select(suggestion, object : SearchSelectionCallback {
            override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
                listeners.toList().forEach { it.onSearchResultSelected(result, responseInfo) }
            }

            override fun onError(e: Exception) {
                listeners.toList().forEach { it.onError(e) }
            }
        })
    }

    /** The freshest last known fix of any enabled provider, or null (none, or no permission). */
    private fun lastKnownPoint(context: Context): Point? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val fixes: List<Location> = manager.getProviders(true).mapNotNull { provider ->
            try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            }
        }
        val latest = fixes.maxByOrNull { it.time } ?: return null
        return Point.fromLngLat(latest.longitude, latest.latitude)
    }

    private companion object {
        const val NOTHING_FOUND = "No results found"
        const val SEARCH_FAILED = "Search failed. Please try again."
    }
}
