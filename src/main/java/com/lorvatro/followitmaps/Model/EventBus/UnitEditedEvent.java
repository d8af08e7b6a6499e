package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

/**
 * Carries the edited unit to whatever code receives this event.
 */
public class UnitEditedEvent {
    public clsUnit unit;

    public UnitEditedEvent(clsUnit unit){
        this.unit = unit;
    }
}
