package com.lorvatro.followitmaps.Model.EventBus;

/**
 * Event fired when a user has successfully logged in
 */
public class LoggedInEvent {
}
