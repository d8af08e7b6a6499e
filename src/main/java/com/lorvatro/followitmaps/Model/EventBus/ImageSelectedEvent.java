/*
 * Carries the unit whose image was chosen to whatever code receives this event.
 */
package com.lorvatro.followitmaps.Model.EventBus;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

public class ImageSelectedEvent {
    public clsUnit unit;

    public ImageSelectedEvent(clsUnit unit){
        this.unit = unit;
    }
}
