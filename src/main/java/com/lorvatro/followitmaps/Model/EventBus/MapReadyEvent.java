package com.lorvatro.followitmaps.Model.EventBus;

/**
 * Event fired when the google maps fragment has been initialised and is ready
 */
public class MapReadyEvent {
}
