package com.lorvatro.followitmaps.Model.EventBus;

/**
 * Fired when the units have been refreshed
 */
public class UnitsRefreshedEvent {
}
