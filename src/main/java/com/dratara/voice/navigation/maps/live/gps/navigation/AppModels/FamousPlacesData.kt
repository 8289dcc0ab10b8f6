package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels

import com.dratara.voice.navigation.maps.live.gps.navigation.R

object FamousPlacesData {
    /**
     * The four arrays are parallel: index i in names, images, latitudes and longitudes describes
     * the same place. Add or remove an entry in all four at once. Each currently holds 18 entries.
     */
    val famousPlaceNames = arrayOf("China Wall", "Eiffel Tower", "Taj Mahal", "Machu Pichu", "Pyramids of Giza", "Statue of Liberty", "The Colosseum", "Santorini", "Mount Everest", "Petra", "Angkor Wat", "Stonehenge", "Banff National Park", "Burj Khalifa", "Niagara Falls", "Chichen Itza", "The Louvre", "Uluru")
    val famousPlaceImages = intArrayOf(R.drawable.chinawall, R.drawable.eiffeltower, R.drawable.tajmahal, R.drawable.machupichu, R.drawable.pyramids, R.drawable.statueoflib, R.drawable.colosseum, R.drawable.centorini, R.drawable.mounteverst, R.drawable.petra, R.drawable.angkor, R.drawable.stonehenge, R.drawable.banffnationalpark, R.drawable.burjkhalifa, R.drawable.niagrafall, R.drawable.chichen, R.drawable.thelouvre, R.drawable.uluru)
    /**
     * Signed decimal degrees, negative south of the equator. For example, index 3 is -13.163068.
     */
    val famousPlaceLatitudes = doubleArrayOf(40.431908, 48.858844, 27.175144, -13.163068, 29.979235, 40.689247, 41.890251, 36.393156, 27.988119, 30.328459, 13.412469, 51.178882, 51.496846, 25.197197, 43.096214, 20.683025, 48.860611, -25.344428)
    /**
     * Signed decimal degrees, negative west of the prime meridian. For example, index 5 is
     * -74.044502.
     */
    val famousPlaceLongitudes = doubleArrayOf(116.570374, 2.294694, 78.042297, -72.545128, 31.134202, -74.044502, 12.492373, 25.461509, 86.925018, 35.444363, 103.866986, -1.826215, -115.928056, 55.274376, -79.037739, -88.567783, 2.337644, 131.036889)

    /**
     * Builds a new list on every call, one PlacesModel per name, in array order. If any other
     * array is shorter than the names array, this throws ArrayIndexOutOfBoundsException.
     */
    val placesList: List<PlacesModel>
        get() = famousPlaceNames.mapIndexed { index, name ->
            PlacesModel(name, famousPlaceImages[index], famousPlaceLatitudes[index], famousPlaceLongitudes[index])
        }
}
