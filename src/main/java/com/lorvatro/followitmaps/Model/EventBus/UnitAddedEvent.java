package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

/**
 * Carries the newly added unit to whatever code receives this event.
 */
public class UnitAddedEvent {
    public clsUnit unit;

    public UnitAddedEvent(clsUnit unit){
        this.unit = unit;
    }
}
