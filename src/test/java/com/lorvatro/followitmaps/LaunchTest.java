package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.lorvatro.followitmaps.UI.Activity.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherShowsLoginFormWithButtonEnabledOnlyForValidInput() {
        LoginActivity login = launchLogin();
        Button loginButton = login.findViewById(R.id.loginButton);

        assertEquals(View.VISIBLE, login.findViewById(R.id.emailEditText).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordEditText).getVisibility());
        assertFalse(loginButton.isEnabled());

        type(login, R.id.emailEditText, "not-an-email");
        type(login, R.id.passwordEditText, "secret1");
        assertFalse(loginButton.isEnabled());

        type(login, R.id.emailEditText, "anna@example.com");
        assertTrue(loginButton.isEnabled());
    }
}
