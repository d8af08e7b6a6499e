/*
 * String constants naming a preference store and the username and password keys used within it.
 */
package com.lorvatro.followitmaps.Model.Security;

public class SecureSharedPreferencesProperties {

    public static final String SECURE_PREFERENCE_NAME = "securePreferences";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";

}
