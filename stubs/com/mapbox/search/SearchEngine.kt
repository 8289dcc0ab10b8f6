// Stand-in for the Mapbox Search SDK's SearchEngine: hands each query to android.location.Geocoder.
package com.mapbox.search

import com.mapbox.search.base.GeocoderSearch
import com.mapbox.search.record.HistoryDataProviderImpl
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

/** Which search service the engine fronts; the stand-in answers every kind from the Geocoder. */
enum class ApiType { SBS }

/** The token is kept but not needed: the platform Geocoder asks for none. */
class SearchEngineSettings(val accessToken: String)

/**
 * Forward search through the platform Geocoder. Suggestions already carry their place, so
 * selecting one yields its result without a second lookup. Every answer arrives on the main looper.
 */
class SearchEngine private constructor(val apiType: ApiType, val settings: SearchEngineSettings) {

    /**
     * Suggestions for [query], nearest to [SearchOptions.proximity] first when one is given, at
     * most [SearchOptions.limit] of them. No match gives an empty list; a Geocoder failure
     * (IOException, no Geocoder on the device) goes to onError.
     */
    fun search(query: String, options: SearchOptions, callback: SearchSuggestionsCallback): SearchRequestTask {
        val task = GeocoderSearch.Task()
        val responseInfo = ResponseInfo(query, options)
        GeocoderSearch.find(
            query, options.proximity, options.limit ?: SearchOptions.DEFAULT_LIMIT, task,
            onResults = { results ->
                callback.onSuggestions(results.map { SearchSuggestion(it, responseInfo) }, responseInfo)
            },
            onError = { callback.onError(it) },
        )
        return task
    }

    /** The suggestion's own result; the place is also kept in the search history. */
    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback): SearchRequestTask {
        val task = GeocoderSearch.Task()
        GeocoderSearch.post(task) {
            val result = suggestion.result
            HistoryDataProviderImpl.add(HistoryRecord(result.id, result.name, result.address, result.coordinate))
            callback.onResult(suggestion, result, suggestion.responseInfo)
        }
        return task
    }

    /** The results of all [suggestions] at once, in the suggestions' order. */
    fun select(suggestions: List<SearchSuggestion>, callback: SearchMultipleSelectionCallback): SearchRequestTask {
        val task = GeocoderSearch.Task()
        val picked = suggestions.toList()
        GeocoderSearch.post(task) {
            val responseInfo = picked.firstOrNull()?.responseInfo ?: ResponseInfo("", SearchOptions())
            callback.onResult(picked, picked.map { it.result }, responseInfo)
        }
        return task
    }

    companion object {
        @JvmStatic
        fun createSearchEngineWithBuiltInDataProviders(apiType: ApiType, settings: SearchEngineSettings): SearchEngine =
            SearchEngine(apiType, settings)
    }
}
