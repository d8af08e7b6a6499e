/*
 * Carries the unit picked for deletion to whatever code receives this event.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

public class DeleteSelectedEvent {
    public clsUnit unit;
    public DeleteSelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
