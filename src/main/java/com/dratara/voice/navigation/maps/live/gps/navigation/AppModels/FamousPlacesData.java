/*
 * Supplies a fixed catalogue of well-known places as four parallel static arrays, held by one
 * shared INSTANCE whose private constructor stops other instances from being made. Element k of
 * the name, image, latitude and longitude arrays together describe one place, and getPlacesList
 * zips them by index into PlacesModel objects.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class FamousPlacesData {
    public static final FamousPlacesData INSTANCE = new FamousPlacesData();
    private static final String[] famousPlaceNames = {"China Wall", "Eiffel Tower", "Taj Mahal", "Machu Pichu", "Pyramids of Giza", "Statue of Liberty", "The Colosseum", "Santorini", "Mount Everest", "Petra", "Angkor Wat", "Stonehenge", "Banff National Park", "Burj Khalifa", "Niagara Falls", "Chichen Itza", "The Louvre", "Uluru"};
    private static final int[] famousPlaceImages = {R.drawable.chinawall, R.drawable.eiffeltower, R.drawable.tajmahal, R.drawable.machupichu, R.drawable.pyramids, R.drawable.statueoflib, R.drawable.colosseum, R.drawable.centorini, R.drawable.mounteverst, R.drawable.petra, R.drawable.angkor, R.drawable.stonehenge, R.drawable.banffnationalpark, R.drawable.burjkhalifa, R.drawable.niagrafall, R.drawable.chichen, R.drawable.thelouvre, R.drawable.uluru};
    private static final double[] famousPlaceLatitudes = {40.431908d, 48.858844d, 27.175144d, -13.163068d, 29.979235d, 40.689247d, 41.890251d, 36.393156d, 27.988119d, 30.328459d, 13.412469d, 51.178882d, 51.496846d, 25.197197d, 43.096214d, 20.683025d, 48.860611d, -25.344428d};
    private static final double[] famousPlaceLongitudes = {116.570374d, 2.294694d, 78.042297d, -72.545128d, 31.134202d, -74.044502d, 12.492373d, 25.461509d, 86.925018d, 35.444363d, 103.866986d, -1.826215d, -115.928056d, 55.274376d, -79.037739d, -88.567783d, 2.337644d, 131.036889d};
    public static final int $stable = 8;

    private FamousPlacesData() {
    }

    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes what
     * every later caller and getPlacesList see; the same holds for the other three getters.
     */
    public final String[] getFamousPlaceNames() {
        return famousPlaceNames;
    }

    public final int[] getFamousPlaceImages() {
        return famousPlaceImages;
    }

    public final double[] getFamousPlaceLatitudes() {
        return famousPlaceLatitudes;
    }

    public final double[] getFamousPlaceLongitudes() {
        return famousPlaceLongitudes;
    }

    /**
     * Builds a new list on each call, one PlacesModel per name in array order; for example index 1
     * yields Eiffel Tower with R.drawable.eiffeltower, 48.858844 and 2.294694.
     */
    public final List<PlacesModel> getPlacesList() {
        List list = new ArrayList();
        int index = 0;
        for (Object name : famousPlaceNames) {
            // The other three arrays are read at the name's index, so all four must keep the same
            // length (18 each) and matching order; a shorter array makes this line throw
            // ArrayIndexOutOfBoundsException.
            list.add(new PlacesModel((String) name, famousPlaceImages[index], famousPlaceLatitudes[index], famousPlaceLongitudes[index]));
            index++;
        }
        return list;
    }
}
