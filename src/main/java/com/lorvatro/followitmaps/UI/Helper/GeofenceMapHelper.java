package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map for drawing a geofence: each point is a marker; taps go to the given click listener.
 */
public class GeofenceMapHelper extends MapHelper {

    public GeofenceMapHelper(Context context){
        super(context);
    }

    public void addPointToMap(LatLng position){
        _map.addMarker(new MarkerOptions().position(position));
    }

    /**
     * Clears the whole map, the unit's own marker included.
     */
    public void deletePoints(){
        clearMap();
    }

    public void addMapClickListener(GoogleMap.OnMapClickListener listener){
        _map.setOnMapClickListener(listener);
    }
}
