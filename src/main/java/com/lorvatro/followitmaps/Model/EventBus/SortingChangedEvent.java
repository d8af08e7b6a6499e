package com.lorvatro.followitmaps.Model.EventBus;

/**
 * Fired when a user selects a different method to sort their units
 */
public class SortingChangedEvent {
}
