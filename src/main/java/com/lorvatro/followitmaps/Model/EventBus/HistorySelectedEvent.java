/*
 * Carries the unit whose history was chosen to whatever code receives this event.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

public class HistorySelectedEvent {
    public clsUnit unit;
    public HistorySelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
