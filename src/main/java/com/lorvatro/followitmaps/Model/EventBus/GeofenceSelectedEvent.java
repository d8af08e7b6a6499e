/*
 * Carries the unit whose geofence was chosen to whatever code receives this event.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

public class GeofenceSelectedEvent {
    public clsUnit unit;

    public GeofenceSelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
