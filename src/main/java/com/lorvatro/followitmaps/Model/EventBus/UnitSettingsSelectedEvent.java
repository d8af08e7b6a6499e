package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

/**
 * Carries the unit whose settings were opened to whatever code receives this event.
 */
public class UnitSettingsSelectedEvent {
    public clsUnit unit;

    public UnitSettingsSelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
