// Stand-in for the Mapbox Search SDK's place autocomplete engine: a deferred hand-over of results is logged.
package com.mapbox.search.autocomplete

import android.util.Log
import com.mapbox.search.base.BaseResponseInfo
import com.mapbox.search.base.BaseSearchMultipleSelectionCallback

class PlaceAutocompleteEngine {
    companion object {
        @JvmStatic fun b(callback: BaseSearchMultipleSelectionCallback, results: ArrayList<*>, responseInfo: BaseResponseInfo) { Log.d("MapboxSearch", "${results.size} autocomplete results") }
    }
}
