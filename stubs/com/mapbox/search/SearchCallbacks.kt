// Stand-in for the Mapbox Search SDK's search callbacks, ResponseInfo and SearchRequestTask.
package com.mapbox.search

import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

/** The request an answer belongs to. */
class ResponseInfo(val query: String, val options: SearchOptions)

/** A running request; after cancel() its answer is dropped. */
interface SearchRequestTask {
    val isDone: Boolean
    val isCancelled: Boolean
    fun cancel()
}

interface SearchSuggestionsCallback {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

interface SearchSelectionCallback {
    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

interface SearchMultipleSelectionCallback {
    fun onResult(suggestions: List<SearchSuggestion>, results: List<SearchResult>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}
