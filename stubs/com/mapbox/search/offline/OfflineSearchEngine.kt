// Stand-in for the Mapbox Search SDK's offline search: no offline regions exist here, so it finds nothing.
package com.mapbox.search.offline

/** The token is kept but not needed. */
class OfflineSearchEngineSettings(val accessToken: String)

/** Searches downloaded map tiles; the stand-in has none, so searches go to the online engine. */
class OfflineSearchEngine private constructor(val settings: OfflineSearchEngineSettings) {
    companion object {
        @JvmStatic
        fun create(settings: OfflineSearchEngineSettings): OfflineSearchEngine = OfflineSearchEngine(settings)
    }
}

/** A place from offline data; never made, as the stand-in holds no offline data. */
class OfflineSearchResult private constructor()

/** The request an offline answer belongs to; never made, as the stand-in holds no offline data. */
class OfflineResponseInfo private constructor()
