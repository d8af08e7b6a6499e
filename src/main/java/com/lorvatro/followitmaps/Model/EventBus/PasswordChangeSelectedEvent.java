/*
 * Empty event whose arrival alone signals a request to change the password.
 */
package com.lorvatro.followitmaps.Model.EventBus;

public class PasswordChangeSelectedEvent {
}
