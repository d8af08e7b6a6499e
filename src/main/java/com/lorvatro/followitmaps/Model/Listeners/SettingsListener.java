/*
 * Single callback raised when a password change is requested.
 */
package com.lorvatro.followitmaps.Model.Listeners;

public interface SettingsListener {
    void changePasswordPressed();
}
