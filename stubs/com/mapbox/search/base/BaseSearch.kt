// Stand-in for the Mapbox Search SDK's base callback and response types, as named by the app's bridge class.
package com.mapbox.search.base

/** Hears of the results of a multiple selection. */
interface BaseSearchMultipleSelectionCallback

/** The request an answer belongs to. */
class BaseResponseInfo
