// Stand-in for Google Play services Maps, written for this project: keeps the map state in memory, no rendering.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * One marker of a GoogleMap. remove() takes it off the map's marker list. A null icon is the
 * default pin.
 */
public final class Marker {

    private final List<Marker> mapMarkers;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** There is no info window to draw. */
    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
