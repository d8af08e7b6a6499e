/*
 * Carries a new map position to whatever code receives this event object.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.google.android.gms.maps.model.LatLng;

public class LocationChangedEvent {
    public LatLng position;

    public LocationChangedEvent(LatLng position){
        this.position = position;
    }
}
