/*
 * Holds static checks on form input; one exists so far, for e-mail addresses.
 */
package com.lorvatro.followitmaps.UI.Helper;

import android.util.Patterns;

/**
 * Checks on form input.
 */
public class TextValidationHelper {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
