package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.google.android.gms.maps.model.LatLng;

/**
 * Pairs a map position with a unit in one event object; the constructor sets both public fields
 * and nothing checks them.
 */
public class MarkerSelectedEvent {
    public LatLng position;
    public clsUnit unit;

    public MarkerSelectedEvent(LatLng position, clsUnit unit){
        this.position = position;
        this.unit = unit;
    }
}
