/*
 * Runs the sign-up screen. onCreateView binds the email field and both password fields, hands this
 * fragment as a TextValidationListener to a watcher on each field, and starts with the register
 * button disabled. A register tap validates with error messages shown, then calls the SOAP service
 * to register. On success it logs in with the same credentials, records the login and opens the
 * main activity. The button is disabled and loadingFragment is shown until the register call
 * answers.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.TextValidationListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Helper.MyTextWatcher;
import com.lorvatro.followitmaps.UI.Helper.TextValidationHelper;

public class RegisterFragment extends Fragment implements TextValidationListener {

    /**
     * Filled in by the generated injector during ButterKnife.inject, and null before onCreateView
     * has run.
     */
    @InjectView(R.id.emailEditText) EditText emailEditText;
    @InjectView(R.id.passwordEditText) EditText passwordEditText;
    @InjectView(R.id.passwordAgainEditText) EditText passwordAgainEditText;
    @InjectView(R.id.registerButton) Button registerButton;

    private LoadingFragment loadingFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register,container,false);
        ButterKnife.inject(this,rootView);
        // One loading dialog per created view, reused for every register attempt made from that
        // view.
        loadingFragment = new LoadingFragment();
        emailEditText.addTextChangedListener(new MyTextWatcher(this));
        passwordAgainEditText.addTextChangedListener(new MyTextWatcher(this));
        passwordEditText.addTextChangedListener(new MyTextWatcher(this));
        // Empty fields cannot pass validation, so the button starts disabled and gray.
        setupButton(false);
        return rootView;
    }

    @OnClick(R.id.registerButton)
    protected void registerButtonPressed(){
        // Passing true means a failed check shows an error and no request is sent.
        if(isValidData(true)) {
            // Keeping the button disabled while the request runs stops a second registration with
            // the same input.
            registerButton.setEnabled(false);
            loadingFragment.show(getFragmentManager(),"");
            SOAPServiceManager.getInstance().registerWithUsernameAndPassword(emailEditText.getText().toString(),passwordEditText.getText().toString(), new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {
                    registerButton.setEnabled(true);
                    loadingFragment.dismiss();
                    // A null result is treated as no answer, and only that case gets the retry
                    // dialog below; Boolean.FALSE falls into the else branch without any dialog.
                    if(success !=null && success) {
                        // The credentials are read from the fields again at this moment, after the
                        // register call has returned.
                        SOAPServiceManager.getInstance().loginWithUsernameAndPassword(emailEditText.getText().toString(), passwordEditText.getText().toString(), new ISOAPResult<Boolean>() {
                            @Override
                            public void onFinished(Boolean result) {
                                if (Boolean.TRUE.equals(result)) {
                                    BaseHelper.getHelper().loginFinished(emailEditText.getText().toString(), passwordEditText.getText().toString());
                                    BaseHelper.getHelper().startMainActivity(true);
                                }
                            }
                        });
                    } else {
                        registerButton.setEnabled(true);
                        loadingFragment.dismiss();
                        // The fragment may be detached by the time the callback runs, and the
                        // dialog builder needs the activity as its context.
                        if(success == null && getActivity() != null)
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.error_register_failed_title).setMessage(R.string.error_login_failed_description)
                                    .setPositiveButton(getActivity().getString(R.string.error_login_retry), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Retry reruns validation and the whole register flow
                                            // with whatever the fields hold now.
                                            registerButtonPressed();
                                        }
                                    }).setNegativeButton(android.R.string.cancel, null).show();
                    }
                }
            });
        }

    }
    @Override
    public void setupButton(boolean enabled) {
        if(enabled) {
            registerButton.setEnabled(true);
            registerButton.setBackgroundResource(R.drawable.blue_rounded_shape);
        }
        else {
            registerButton.setEnabled(false);
            registerButton.setBackgroundResource(R.drawable.gray_rounded_shape);
        }
    }

    @Override
    public boolean isValidData(boolean showError) {
        // Stays false unless the email is valid, both passwords are non-empty and both passwords
        // match.
        boolean isValid = false;
        boolean isMailValid = TextValidationHelper.isValidEmail(emailEditText.getText().toString());

        // Trace: with a valid email and passwords "abc" and "abd", the mismatch error is shown
        // when showError is set, and the result is false. With both passwords empty they count as
        // equal but passwordValid is false, so the result is false and no message is shown.
        boolean passwordValid = passwordAgainEditText.getText().toString().length() > 0 && passwordEditText.getText().toString().length() > 0;
        boolean passwordTheSame = passwordEditText.getText().toString().equals(passwordAgainEditText.getText().toString());
        if(!isMailValid) {
            if (showError)
                ErrorManager.getInstance().showErrorWithTitle(R.string.error_email_not_valid, R.string.error_email_not_valid_details);
        }else {
            if(showError && !passwordTheSame)
                ErrorManager.getInstance().showErrorWithTitle(R.string.error_passwords_dont_match, R.string.error_passwords_dont_match_details);
            else if(passwordValid && passwordTheSame)
                isValid = true;
        }

        return isValid;
    }

    public void clear() {
        // Acts only once the views have been injected; before onCreateView the fields are null and
        // clear does nothing.
        if(emailEditText != null && passwordEditText != null && passwordAgainEditText != null) {
            emailEditText.getText().clear();
            passwordEditText.getText().clear();
            passwordAgainEditText.getText().clear();
            // The cleared fields are empty and cannot be valid, so the button goes back to
            // disabled.
            setupButton(false);
        }
    }

}
