package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

/**
 * Carries the chosen unit to whatever code receives this event.
 */
public class UnitSelectedEvent {
    public clsUnit unit;

    public UnitSelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
