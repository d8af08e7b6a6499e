/*
 * Tests the account jobs started from the map screen. Each test logs in through the base class's
 * loginAs, then checks three places: the credentials kept in shared preferences, the account and
 * session state held by the server, and the dialogs and toasts the app shows. Holding the server's
 * monitor delays its replies, which lets a test act on the screen while a request is still open.
 */
package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.lorvatro.followitmaps.Model.Managers.PushManager;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Activity.LoginActivity;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.lorvatro.followitmaps.UI.Fragment.SettingsFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account jobs on the map screen: log out, change password, session expired, push registration. */
public class SessionJobsTest extends AppTestBase {

    /** The id part of the app's session cookie ("ASP.NET_SessionId=id; path=/"). */
    private String appSession() {
        // Splitting on either '=' or ';' turns "ASP.NET_SessionId=abc; path=/" into
        // ["ASP.NET_SessionId", "abc", " path", "/"], so index 1 is the bare id "abc".
        return SOAPServiceManager.getInstance().sessionId.split("[=;]")[1];
    }

    /** Asks the server through the app's own login call whether it takes these credentials. */
    private boolean serverAccepts(String email, String password) {
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The login reply arrives on a callback, so it is stored in the reference and polled until
        // it is set, then unboxed.
        SOAPServiceManager.getInstance().loginWithUsernameAndPassword(email, password, result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** The change-password screen's save button (the header has a save button with the same id). */
    private Button changePasswordSave(MainActivity main) {
        // The save button is looked up inside the view of the fragment in the R.id.fragment
        // container, not through the whole activity, so the header's button with the same id is
        // not hit.
        return main.getFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.saveButton);
    }

    private void changePassword(MainActivity main, String old, String new1, String new2) {
        type(main, R.id.oldPasswordEditText, old);
        type(main, R.id.newPasswordEditText, new1);
        type(main, R.id.newPasswordAgainEditText, new2);
        click(changePasswordSave(main));
    }

    @Test
    public void backOnMapAsksThenLogsOutToLoginScreen() {
        // Logging out must end with the password removed from storage, and a fresh login screen
        // must not log in on its own.
        MainActivity main = loginAs("anna@example.com", "secret1");

        main.onBackPressed();
        idle();
        assertEquals(string(R.string.main_logout_details), dialogMessage());
        assertFalse(main.isFinishing());
        // The confirmation dialog comes first; the activity only starts finishing once its
        // positive button is pressed.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(main.isFinishing());
        assertNull(stored().getString("password", null));
        // The login screen comes back with the address filled in and no automatic login.
        LoginActivity login = launchLogin();
        idle();
        // If the login screen had logged in automatically, it would have started another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("anna@example.com", ((TextView) login.findViewById(R.id.emailEditText)).getText().toString());
    }

    @Test
    public void settingsLogoutButtonLogsOut() {
        MainActivity main = loginAs("anna@example.com", "secret1");
        click(main, R.id.settingsButton);
        click(main, R.id.logoutButton);

        assertTrue(main.isFinishing());
        assertNull(stored().getString("password", null));
        // Logging out clears only the password; the username stays, and it is what fills in the
        // address on the next login screen.
        assertEquals("anna@example.com", stored().getString("username", null));
    }

    @Test
    public void changePasswordChangesItOnServerAndInStoredCredentials() {
        MainActivity main = loginAs("anna@example.com", "secret1");
        click(main, R.id.settingsButton);
        click(main, R.id.changePasswordButton);
        changePassword(main, "secret1", "newpass", "newpass");
        waitFor(() -> string(R.string.change_password_changed).equals(dialogMessage()));

        assertEquals("newpass", stored().getString("password", null));
        assertTrue(serverAccepts("anna@example.com", "newpass"));
        // Logging in with the new password succeeds and with the old one fails, which shows the
        // server replaced the password instead of adding one.
        assertFalse(serverAccepts("anna@example.com", "secret1"));

        // Changed again, going back before the reply: the new one is stored all the same, and the
        // settings stay on screen.
        click(main, R.id.changePasswordButton);
        // While this block holds the server's monitor, the change-password reply is held back, so
        // the back press is handled before the app hears from the server.
        synchronized (server) {
            changePassword(main, "newpass", "third", "third");
            main.onBackPressed();
            idle();
        }
        waitFor(() -> "third".equals(stored().getString("password", null)));
        assertEquals("third", server.password("anna@example.com"));
        assertTrue(screen(main, SettingsFragment.class).isShown());
    }

    @Test
    public void changePasswordWithWrongOldOrDifferingNewShowsErrors() {
        MainActivity main = loginAs("anna@example.com", "secret1");
        click(main, R.id.settingsButton);
        click(main, R.id.changePasswordButton);

        changePassword(main, "wrong", "newpass", "newpass");
        assertEquals(string(R.string.change_password_wrong_old), dialogMessage());

        changePassword(main, "secret1", "newpass", "newpas");
        assertEquals(string(R.string.change_password_dont_match), dialogMessage());

        // Letting the clock run a second gives any request time to finish; afterwards both the
        // server and storage still hold the old password, so neither error case changed it.
        idle(Duration.ofSeconds(1));
        assertEquals("secret1", server.password("anna@example.com"));
        assertEquals("secret1", stored().getString("password", null));
    }

    @Test
    public void expiredSessionLogsInAgainSilently() {
        MainActivity main = loginAs("anna@example.com", "secret1");
        // The next request fails on the dead session, and the app must log in again with its
        // stored credentials; the server then maps the app's new session id to the same account.
        server.expireSessions();

        click(main, R.id.refreshButton);
        waitFor(() -> "Session reconnected".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(main.isFinishing());
        assertEquals("anna@example.com", server.sessions.get(appSession()));
    }

    @Test
    public void expiredSessionWithStoredPasswordNoLongerValidLogsOut() {
        MainActivity main = loginAs("anna@example.com", "secret1");
        // The stored password no longer matches the server's, so the silent re-login fails and the
        // app must log out.
        server.account("anna@example.com").password = "changedElsewhere";
        server.expireSessions();

        click(main, R.id.refreshButton);
        waitFor(main::isFinishing);

        assertEquals(string(R.string.error_session_expired), ShadowToast.getTextOfLatestToast());
        assertNull(stored().getString("password", null));
    }

    @Test
    public void startRegistersPushIdWithServerForAccount() {
        loginAs("carl@example.com", "secret3");
        SharedPreferences push = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PushManager.class.getName(), Context.MODE_PRIVATE);

        // The null check comes first because the token is only set once registration reaches the
        // server; the wait ends only when the server's token matches the one the app stored.
        waitFor(() -> server.account("carl@example.com").deviceToken != null
                && server.account("carl@example.com").deviceToken.equals(push.getString("registration_id", null)));
        assertEquals("android", server.account("carl@example.com").deviceType);
        // Only the account that started the app gets the token.
        assertNull(server.account("anna@example.com").deviceToken);
    }
}
