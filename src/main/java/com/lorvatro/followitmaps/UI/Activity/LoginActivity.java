/*
 * Runs the login screen. It binds shared helpers to this activity, shows a login fragment in one
 * container, and swaps in forgot-password or register fragments when the login listener calls
 * back, recording which one is showing in loginState. Back on a secondary form returns to the
 * login form instead of leaving. On creation it also reads a stored username and password and,
 * when both exist, logs in through the SOAP service behind a loading dialog and fade overlay,
 * opening the main activity on success. onStart returns to the login form and clears the forms.
 */
package com.lorvatro.followitmaps.UI.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.LoggedInEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.LoginListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.Model.Managers.PushManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Fragment.ForgotPasswordFragment;
import com.lorvatro.followitmaps.UI.Fragment.LoadingFragment;
import com.lorvatro.followitmaps.UI.Fragment.LoginFragment;
import com.lorvatro.followitmaps.UI.Fragment.RegisterFragment;
import com.securepreferences.SecurePreferences;

public class LoginActivity extends Activity {

    /**
     * Records which fragment occupies the container; onBackPressed and onStart branch on it, so
     * every swap must also set it.
     */
    private enum LoginState {
        LOGIN_STATE_LOGIN,
        LOGIN_STATE_FORGOT_PASSWORD,
        LOGIN_STATE_REGISTER
    }

    @InjectView(R.id.fragment) FrameLayout frame;
    @InjectView(R.id.headerTitleTextView) TextView headerTitleTextView;
    @InjectView(R.id.fadeView)
    View fadeView;

    private LoginState loginState;

    private LoginFragment loginFragment;
    private ForgotPasswordFragment forgotPasswordFragment;
    private RegisterFragment registerFragment;

    private LoadingFragment loadingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared singletons get this activity as their context before any fragment or dialog uses
        // them; onStart repeats the binding each time the activity becomes visible.
        ErrorManager.getInstance().setupWithContext(this);
        UnitHelper.getHelper().setupWithContext(this);
        BaseHelper.getHelper().setupWithContext(this);
        PushManager.getInstance().registerPush(this);

        // The layout is inflated without a parent and then set as content, and injection searches
        // that same view tree.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_login, null);
        this.setContentView(rootView);
        ButterKnife.inject(this, rootView);

        // Created once and reused for every stored-credential attempt, including retries from the
        // failure dialog.
        loadingFragment = new LoadingFragment();

        loginFragment = new LoginFragment();
        // The container starts empty, so the login fragment is added here; later swaps in
        // changeToView replace it.
        this.getFragmentManager().beginTransaction().add(frame.getId(), loginFragment).commit();
        headerTitleTextView.setText(this.getString(R.string.login_welcom).toUpperCase());
        loginState = LoginState.LOGIN_STATE_LOGIN;

        // Both alternate fragments are built up front, so each visit reuses the same instance and
        // onStart can clear registerFragment.
        forgotPasswordFragment = new ForgotPasswordFragment();
        registerFragment = new RegisterFragment();

        // The first two callbacks set the new state before swapping, which lets Back return to the
        // login form.
        loginFragment.setLoginListener(new LoginListener() {
            @Override
            public void forgotPasswordCallback() {
                loginState = LoginState.LOGIN_STATE_FORGOT_PASSWORD;
                changeToView(forgotPasswordFragment);
            }

            @Override
            public void registerCallback() {
                loginState = LoginState.LOGIN_STATE_REGISTER;
                changeToView(registerFragment);
            }

            @Override
            public void successLogin(String username, String password) {
                // A manual login passes the typed credentials to BaseHelper and opens the main
                // activity with true, where the stored-credential path passes false.
                BaseHelper.getHelper().loginFinished(username, password);
                BaseHelper.getHelper().startMainActivity(true);
            }
        });

        // Runs after the fragments and listener exist, so an automatic login can start as soon as
        // the screen is built.
        checkLoggedInUser();
    }

    @Override
    protected void onStart() {
        super.onStart();

        ErrorManager.getInstance().setupWithContext(this);
        UnitHelper.getHelper().setupWithContext(this);
        BaseHelper.getHelper().setupWithContext(this);

        // Returning while a secondary form shows goes through onBackPressed, which swaps back to
        // loginFragment and resets the state.
        if (loginState != LoginState.LOGIN_STATE_LOGIN) {
            this.onBackPressed();
        }

        if (loginFragment != null) {
            loginFragment.clear();
        }
        if (registerFragment != null) {
            registerFragment.clear();
        }
    }

    /**
     * Reads credentials from SecurePreferences under "username" and "password"; nothing happens
     * unless both are present, so a first launch only shows the login form.
     */
    private void checkLoggedInUser() {
        SharedPreferences prefs = new SecurePreferences(this);
        String username = prefs.getString("username", null);
        String password = prefs.getString("password", null);
        if (username != null && password != null) {
            loadingFragment.show(this.getFragmentManager(), "");
            fadeView.setVisibility(View.VISIBLE);

            SOAPServiceManager.getInstance().loginWithUsernameAndPassword(username, password, new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {
                    // The loading dialog and overlay are cleared on every result before branching.
                    loadingFragment.dismiss();
                    fadeView.setVisibility(View.INVISIBLE);

                    // Three outcomes: null shows nothing; true opens the main activity, posts
                    // LoggedInEvent and sets startMapFetching; false shows a dialog whose Retry
                    // runs this whole method again and whose Cancel leaves the login form in
                    // place.
                    if (success != null) {
                        if (success) {
                            BaseHelper.getHelper().startMainActivity(false);
                            EventBus.getInstance().post(new LoggedInEvent());
                            BaseHelper.getHelper().startMapFetching = true;
                        } else {
                            new AlertDialog.Builder(LoginActivity.this)
                                    .setTitle(R.string.error_login_failed_title)
                                    .setMessage(R.string.error_login_failed_description)
                                    .setPositiveButton(LoginActivity.this.getString(R.string.error_login_retry), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkLoggedInUser();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, null)
                                    .show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces whatever fragment is in the container, using an open transition; no back-stack
     * entry is added, which is why onBackPressed tracks loginState itself.
     */
    private void changeToView(Fragment fragment) {
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(frame.getId(), fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Only the login state lets the system handle Back; the register and forgot-password
        // states both return to loginFragment and reset the state.
        switch (loginState) {
            case LOGIN_STATE_LOGIN:
                super.onBackPressed();
                break;

            case LOGIN_STATE_REGISTER:
                loginState = LoginState.LOGIN_STATE_LOGIN;
                changeToView(loginFragment);
                break;

            case LOGIN_STATE_FORGOT_PASSWORD:
                loginState = LoginState.LOGIN_STATE_LOGIN;
                changeToView(loginFragment);
                break;
        }
    }
}
