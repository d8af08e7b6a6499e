/*
 * Callbacks for register, forgot password, and a successful login with mail and password.
 */
package com.lorvatro.followitmaps.Model.Listeners;

public interface LoginListener {
    void registerCallback();
    void forgotPasswordCallback();
    void successLogin(String mail, String pass);
}
