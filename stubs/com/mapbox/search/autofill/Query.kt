// Stand-in for the Mapbox Search SDK's autofill Query.
package com.mapbox.search.autofill

/** A query text long enough to search for. */
class Query private constructor(val query: String) {
    companion object {
        /** Texts shorter than this (ignoring surrounding blanks) are not searched. */
        private const val MIN_LENGTH = 3

        /** A Query for [query], or null when the text is too short to search for. */
        @JvmStatic
        fun create(query: String): Query? = if (query.trim().length >= MIN_LENGTH) Query(query) else null
    }
}
