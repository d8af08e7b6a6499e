/*
 * Empty event whose arrival alone signals that the map type changed.
 */
package com.lorvatro.followitmaps.Model.EventBus;

public class MapTypeChangedEvent {
}
