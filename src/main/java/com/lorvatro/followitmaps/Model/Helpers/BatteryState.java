/*
 * Mutable value object pairing a resource ID with a battery level; the constructor sets both and
 * each has a plain getter and setter, with no range checks.
 */
package com.lorvatro.followitmaps.Model.Helpers;

public class BatteryState {
    private int resourceId;
    private double batteryLevel;


    public double getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(double batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public BatteryState(int resourceId, double batteryLevel){
        this.resourceId = resourceId;
        this.batteryLevel = batteryLevel;
    }
}
