/*
 * Mutable holder for one place: a name, an int in placeImageName, and a latitude and longitude in
 * degrees. FamousPlacesData fills placeImageName with R.drawable ids, so values from that path are
 * image resource ids. The setters store whatever they get without checks, so a null name or an
 * out-of-range coordinate is kept as given.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels;

public class PlacesModel {
    private String placeName;
    private int placeImageName;
    private double placeLocationLat;
    private double placeLocationLng;

    public PlacesModel(String placeName, int placeImageName, double placeLocationLat, double placeLocationLng) {
        this.placeName = placeName;
        this.placeImageName = placeImageName;
        this.placeLocationLat = placeLocationLat;
        this.placeLocationLng = placeLocationLng;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getPlaceImageName() {
        return placeImageName;
    }

    public double getPlaceLocationLat() {
        return placeLocationLat;
    }

    public double getPlaceLocationLng() {
        return placeLocationLng;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceImageName(int placeImageName) {
        this.placeImageName = placeImageName;
    }

    public void setPlaceLocationLat(double placeLocationLat) {
        this.placeLocationLat = placeLocationLat;
    }

    public void setPlaceLocationLng(double placeLocationLng) {
        this.placeLocationLng = placeLocationLng;
    }
}
