/*
 * Checks input validity, optionally showing an error, and enables or disables a button.
 */
package com.lorvatro.followitmaps.Model.Listeners;

public interface TextValidationListener {
    boolean isValidData(boolean showError);
    void setupButton(boolean enable);
}
