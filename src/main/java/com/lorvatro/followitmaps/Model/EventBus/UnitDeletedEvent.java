package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

/**
 * Carries the deleted unit to whatever code receives this event.
 */
public class UnitDeletedEvent {
    public clsUnit unit;

    public UnitDeletedEvent(clsUnit unit){
        this.unit = unit;
    }
}
