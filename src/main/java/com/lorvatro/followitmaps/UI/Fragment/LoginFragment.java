/*
 * Shows a login form that prefills the stored username, enables the login button only for valid
 * input, and sends the email and password to the SOAP service. While a request runs, the button is
 * disabled and the loading dialog is shown. The callback restores both, then either hides the
 * keyboard and hands the credentials to the LoginListener, or, on a false result, shows a
 * wrong-credentials error. Forgot-password and create-account taps are likewise only forwarded to
 * the listener, and are dropped when no listener is set.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.LoginListener;
import com.lorvatro.followitmaps.Model.Listeners.TextValidationListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Helper.MyTextWatcher;
import com.lorvatro.followitmaps.UI.Helper.TextValidationHelper;
import com.securepreferences.SecurePreferences;

public class LoginFragment extends Fragment implements TextValidationListener {

    @InjectView(R.id.emailEditText)
    EditText emailEditText;
    @InjectView(R.id.passwordEditText)
    EditText passwordEditText;
    @InjectView(R.id.loginButton)
    Button loginButton;
    private LoginListener loginListener;
    private LoadingFragment loadingFragment;

    public LoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, rootView);

        loadingFragment = new LoadingFragment();

        // The button starts disabled and gray, and the text watchers on both fields are given this
        // fragment as their TextValidationListener.
        setupButton(false);
        emailEditText.addTextChangedListener(new MyTextWatcher(this));
        passwordEditText.addTextChangedListener(new MyTextWatcher(this));

        // Prefills the username saved under the "username" key; when none is stored, the null
        // default is set, which leaves the field empty.
        String email = new SecurePreferences(getActivity()).getString("username", null);
        emailEditText.setText(email);
        return rootView;
    }

    @OnClick(R.id.loginButton)
    protected void loginButtonPressed() {
        // Validation runs again with errors shown, so an invalid email reports its message here.
        if (isValidData(true)) {
            // Disabling the button keeps a second request from starting while one is pending.
            loginButton.setEnabled(false);
            loadingFragment.show(getFragmentManager(), "");

            SOAPServiceManager.getInstance().loginWithUsernameAndPassword(emailEditText.getText().toString(), passwordEditText.getText().toString(), new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {
                    // Nothing is left to update once the user has left the screen.
                    if (getActivity() == null) {
                        return;
                    }
                    loginButton.setEnabled(true);
                    loadingFragment.dismiss();

                    // Boolean.TRUE.equals treats null as failure without unboxing; a null result
                    // shows nothing here, while false shows the wrong-credentials message.
                    if (Boolean.TRUE.equals(success)) {
                        Activity activity = getActivity();
                        // The keyboard is hidden for both fields because either may hold focus.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
                        if (loginListener != null) {
                            loginListener.successLogin(emailEditText.getText().toString(), passwordEditText.getText().toString());
                        }
                    } else if (success != null) {
                        ErrorManager.getInstance().showErrorWithTitle(R.string.error_wrong_credentials, R.string.error_wrong_credentials_details);
                    }
                }
            });
        }
    }

    @OnClick(R.id.forgotPasswordButton)
    protected void forgotPasswordButtonPressed() {
        if (loginListener != null) {
            loginListener.forgotPasswordCallback();
        }
    }

    @OnClick(R.id.createAccountButton)
    protected void createAccountButtonPressed() {
        if (loginListener != null) {
            loginListener.registerCallback();
        }
    }

    @Override
    public void setupButton(boolean enabled) {

        // Enabled state and background always change together: blue and enabled, or gray and
        // disabled.
        if (enabled) {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.blue_rounded_shape);
        } else {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.gray_rounded_shape);
        }
    }

    @Override
    public boolean isValidData(boolean showError) {
        // Valid only when the email passes TextValidationHelper and both fields are non-empty.
        // Only an invalid email produces a message; for example, a valid email with an empty
        // password returns false silently.
        boolean isValidEmail = TextValidationHelper.isValidEmail(emailEditText.getText().toString());
        boolean isValid = false;

        boolean fieldsNotEmpty = ((passwordEditText.getText().toString().length() > 0) && (emailEditText.getText().toString().length() > 0));

        if (!isValidEmail) {
            if (showError) {
                ErrorManager.getInstance().showErrorWithTitle(R.string.error_email_not_valid, R.string.error_email_not_valid_details);
            }
        } else if (fieldsNotEmpty) {
            isValid = true;
        }

        return isValid;
    }

    public void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
    }

    public void clear() {

        // The views are null until onCreateView binds them, so clear does nothing before then.
        // Otherwise it empties only the password, keeps the email, and disables the button.
        if ((emailEditText != null) && (passwordEditText != null)) {
            passwordEditText.getText().clear();
            setupButton(false);
        }
    }
}
