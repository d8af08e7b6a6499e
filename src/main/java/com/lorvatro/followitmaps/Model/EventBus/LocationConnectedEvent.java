/*
 * Carries the position known at connection to whatever code receives this event.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.google.android.gms.maps.model.LatLng;

public class LocationConnectedEvent {
    public LatLng position;

    public LocationConnectedEvent(LatLng position){
        this.position = position;
    }
}
