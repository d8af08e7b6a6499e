/*
 * Carries the unit behind a tapped map marker to whatever code receives it.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

public class MapMarkerSelectedEvent {
    public clsUnit unit;

    public MapMarkerSelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
