/*
 * Drives the login screen end to end against the test server from AppTestBase. It checks what the
 * user sees, what the app stores and what the server received. Each test types and clicks on the
 * main looper, then waits for replies that arrive on background threads. Several steps hold the
 * server's monitor, so replies cannot arrive before the screen is destroyed or taken offline; that
 * fixes the order of events.
 */
package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.widget.Button;

import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Activity.LoginActivity;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Account jobs on the login screen: log in, automatic login, register, forgot password. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Scans the units UnitHelper holds after login; false when none has that ObjectID.
     */
    private boolean hasUnit(int objectId) {
        for (clsUnit unit : UnitHelper.getHelper().getUnits()) {
            if (unit.ObjectID == objectId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginOpensMapWithDataAndStoresCredentials() {
        MainActivity main = loginAs("anna@example.com", "secret1");

        assertFalse(main.isFinishing());
        assertTrue(hasUnit(101));
        // Read back through SecurePreferences under the keys "username" and "password".
        assertEquals("anna@example.com", stored().getString("username", null));
        assertEquals("secret1", stored().getString("password", null));
        // Password and session went over HTTPS only.
        assertEquals(List.of(), server.plainRequests);
    }

    @Test
    public void loginWithInvalidEmailWrongPasswordOrNoNetworkShowsErrorAndStays() {
        LoginActivity login = launchLogin();
        Button loginButton = login.findViewById(R.id.loginButton);

        // The form keeps the button disabled for an invalid address; its handler checks again.
        type(login, R.id.emailEditText, "anna@example");
        type(login, R.id.passwordEditText, "secret1");
        // The typed address has no dot after the @, so it fails the e-mail check and the text
        // watcher keeps the button disabled.
        assertFalse(loginButton.isEnabled());
        click(loginButton);
        assertEquals(string(R.string.error_email_not_valid_details), dialogMessage());

        type(login, R.id.emailEditText, "anna@example.com");
        type(login, R.id.passwordEditText, "wrong");
        click(loginButton);
        // A wrong password is only known after a server round trip, so the test waits for the
        // message instead of asserting at once.
        waitFor(() -> string(R.string.error_wrong_credentials_details).equals(dialogMessage()));

        // With no network the app says so and stays, with no wrong-credentials message after it.
        offline(login);
        type(login, R.id.passwordEditText, "secret1");
        click(loginButton);
        // Asserted right after the click with no waiting, so the message comes without any reply
        // from the server.
        assertEquals(string(R.string.error_no_network_details), dialogMessage());
        assertTrue(loginButton.isEnabled());

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed attempt stores no password.
        assertNull(stored().getString("password", null));
    }

    @Test
    public void repliesThatComeAfterTheScreenWasClosedChangeNothing() {
        LoginActivity login = launchLogin();
        type(login, R.id.emailEditText, "anna@example.com");
        type(login, R.id.passwordEditText, "secret1");
        // Holding the monitor keeps the login reply back until the screen is destroyed, so it
        // arrives at a dead activity.
        synchronized (server) {
            click(login, R.id.loginButton);
            controller(login).pause().stop().destroy();
        }
        waitAWhile();
        // The late reply starts no map screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The map screen closed before its data came.
        MainActivity main;
        synchronized (server) {
            // Launched directly with the success-login extra, skipping the login screen.
            main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra(BaseHelper.KEY_SUCCESS_LOGIN, true));
            // Lets the new screen run its first posted work while the server still holds its
            // replies.
            idle(Duration.ofMillis(100));
            controller(main).pause().stop().destroy();
        }
        waitAWhile();
        // The late data must leave the screen destroyed and throw nothing on the main looper.
        assertTrue(main.isDestroyed());
    }

    @Test
    public void storedCredentialsLogInAutomaticallyAndLoadTheMap() {
        // commit writes at once, so the login screen sees these credentials when it launches.
        stored().edit().putString("username", "bob@example.com").putString("password", "secret2").commit();

        LoginActivity login = launchLogin();
        // Nothing is typed or clicked; the stored credentials alone start the next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = followToMain(login);
        // Friends are loaded apart from units, so the test waits for them separately.
        waitFor(() -> UnitHelper.getHelper().getFriends() != null);
        assertFalse(main.isFinishing());
        // Bob's map shows his friend Anna (her phone is unit 12).
        assertEquals(Integer.valueOf(12), UnitHelper.getHelper().getFriends().get(0).ObjectID);
    }

    @Test
    public void registerCreatesAccountLogsInAndOpensMap() {
        LoginActivity login = launchLogin();
        // Switches the form to registration, which adds the repeat-password field.
        click(login, R.id.createAccountButton);
        type(login, R.id.emailEditText, "dora@example.com");
        type(login, R.id.passwordEditText, "pass4");
        type(login, R.id.passwordAgainEditText, "pass4");
        click(login, R.id.registerButton);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals("pass4", server.password("dora@example.com"));
        // The session map's values are account addresses; a session for the new address shows the
        // app logged in after registering.
        assertTrue(server.sessions.containsValue("dora@example.com"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("dora@example.com", stored().getString("username", null));
        assertEquals("pass4", stored().getString("password", null));
        // Address, password and session went over HTTPS only.
        assertEquals(List.of(), server.plainRequests);
    }

    @Test
    public void registerWithDifferingPasswordsTakenAddressOrNoNetworkForTheLoginShowsErrors() throws Exception {
        LoginActivity login = launchLogin();
        click(login, R.id.createAccountButton);
        type(login, R.id.emailEditText, "dora@example.com");
        type(login, R.id.passwordEditText, "pass4");
        type(login, R.id.passwordAgainEditText, "pass5");
        click(login, R.id.registerButton);
        // The mismatch is caught in the app, so the server gets no account (checked on the next
        // line).
        assertEquals(string(R.string.error_passwords_dont_match_details), dialogMessage());
        assertNull(server.account("dora@example.com"));

        // The repeat field now matches, so the server itself refuses this already registered
        // address.
        type(login, R.id.emailEditText, "bob@example.com");
        type(login, R.id.passwordAgainEditText, "pass4");
        click(login, R.id.registerButton);
        waitFor(() -> string(R.string.error_register_already_existing_details).equals(dialogMessage()));

        // The existing account's password stays unchanged.
        assertEquals("secret2", server.password("bob@example.com"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Registered, but the network is gone for the login after it: the app says so and stays.
        NetworkInfo network;
        type(login, R.id.emailEditText, "dora@example.com");
        // The registration reply is held until the network is gone, so the login that follows
        // finds no network.
        synchronized (server) {
            click(login, R.id.registerButton);
            network = offline(login);
        }
        waitFor(() -> string(R.string.error_no_network_details).equals(dialogMessage()));
        // The account was still created, even though the login after it failed.
        assertEquals("pass4", server.password("dora@example.com"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // Back on the login form before a registration that then fails: nothing more is shown.
        online(login, network);
        type(login, R.id.emailEditText, "erik@example.com");
        // Requests now hang on a socket that never answers, until it is closed.
        ServerSocket broken = breakConnections();
        click(login, R.id.registerButton);
        // Back is pressed while the request is still pending.
        login.onBackPressed();
        idle();
        // Closing the socket makes the pending request fail.
        broken.close();
        waitAWhile();
        // The dialog still shows the earlier message; the failed registration adds none.
        assertEquals(string(R.string.error_no_network_details), dialogMessage());
        assertTrue(login.findViewById(R.id.loginButton).isShown());
    }

    @Test
    public void forgotPasswordForKnownAddressShowsEmailSentAndServerRecordsIt() throws Exception {
        LoginActivity login = launchLogin();
        click(login, R.id.forgotPasswordButton);
        type(login, R.id.emailEditText, "carl@example.com");
        click(login, R.id.detailsButton);
        waitFor(() -> string(R.string.forgot_email_sent_details).equals(dialogMessage()));

        // The server recorded exactly one reset request, for the typed address.
        assertEquals(List.of("carl@example.com"), server.resetRequests);

        // Back on the login form before a request that then fails: nothing more is shown.
        ServerSocket broken = breakConnections();
        click(login, R.id.detailsButton);
        login.onBackPressed();
        idle();
        broken.close();
        waitAWhile();
        // Still the message from the first request; the failed one shows nothing after the user
        // went back.
        assertEquals(string(R.string.forgot_email_sent_details), dialogMessage());
        assertTrue(login.findViewById(R.id.loginButton).isShown());
    }
}
