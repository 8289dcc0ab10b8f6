// Stand-in for the Mapbox Search SDK's SearchResult, SearchSuggestion and SearchAddress (made from Geocoder addresses).
package com.mapbox.search.result

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point
import com.mapbox.search.ResponseInfo

/** Parts of a place's address; [formattedAddress] is the whole address on one line. */
class SearchAddress(
    val houseNumber: String? = null,
    val street: String? = null,
    val neighborhood: String? = null,
    val place: String? = null,
    val district: String? = null,
    val region: String? = null,
    val postcode: String? = null,
    val country: String? = null,
    private val fullAddress: String? = null,
) : Parcelable {

    /** The Geocoder's address lines when it gave them, else the parts joined by commas. */
    fun formattedAddress(): String? = fullAddress ?: listOfNotNull(
        listOfNotNull(houseNumber, street).joinToString(" ").takeIf { it.isNotBlank() },
        neighborhood, place, district, region, postcode, country,
    ).filter { it.isNotBlank() }.joinToString(", ").takeIf { it.isNotEmpty() }

    override fun toString(): String = formattedAddress().orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (part in arrayOf(houseNumber, street, neighborhood, place, district, region, postcode, country, fullAddress)) {
            dest.writeString(part)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAddress> = object : Parcelable.Creator<SearchAddress> {
            override fun createFromParcel(source: Parcel): SearchAddress = SearchAddress(
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
            )

            override fun newArray(size: Int): Array<SearchAddress?> = arrayOfNulls(size)
        }
    }
}

/** A found place. [distanceMeters] is set when the search had a proximity point. */
class SearchResult(
    val id: String,
    val name: String,
    val address: SearchAddress?,
    val coordinate: Point,
    val distanceMeters: Double?,
    val categories: List<String>?,
) : Parcelable {

    override fun toString(): String =
        "SearchResult(name=$name, address=$address, coordinate=${coordinate.latitude()},${coordinate.longitude()}, distanceMeters=$distanceMeters)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeParcelable(address, flags)
        dest.writeDouble(coordinate.longitude())
        dest.writeDouble(coordinate.latitude())
        dest.writeValue(distanceMeters)
        dest.writeValue(categories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = object : Parcelable.Creator<SearchResult> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): SearchResult {
                val loader = SearchResult::class.java.classLoader
                return SearchResult(
                    id = source.readString().orEmpty(),
                    name = source.readString().orEmpty(),
                    address = source.readParcelable(loader),
                    coordinate = Point.fromLngLat(source.readDouble(), source.readDouble()),
                    distanceMeters = source.readValue(loader) as Double?,
                    categories = source.readValue(loader) as List<String>?,
                )
            }

            override fun newArray(size: Int): Array<SearchResult?> = arrayOfNulls(size)
        }
    }
}

/** One line of the answer to a query; selecting it yields its [result]. */
class SearchSuggestion internal constructor(
    internal val result: SearchResult,
    internal val responseInfo: ResponseInfo,
) {
    /**
     * The Mapbox SDK's SearchSuggestion is Parcelable, but this one is not, so it cannot be put
     * into a Bundle or an Intent. Its id, name, address and distance are not stored here; they are
     * read from the wrapped result.
     */
    val id: String get() = result.id
    val name: String get() = result.name
    val address: SearchAddress? get() = result.address
    val distanceMeters: Double? get() = result.distanceMeters

    override fun toString(): String = "SearchSuggestion(name=$name, address=$address)"
}
