// Stand-in for the Mapbox Search SDK's engine internals: a deferred hand-over of results is logged.
package com.mapbox.search

import android.util.Log

class SearchEngineImpl {
    companion object {
        @JvmStatic fun d(callback: SearchMultipleSelectionCallback, results: ArrayList<*>, responseInfo: ResponseInfo) { Log.d("MapboxSearch", "${results.size} results for ${responseInfo.query}") }
    }
}
