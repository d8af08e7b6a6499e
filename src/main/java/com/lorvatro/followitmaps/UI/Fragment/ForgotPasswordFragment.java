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

import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.TextValidationListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Helper.MyTextWatcher;
import com.lorvatro.followitmaps.UI.Helper.TextValidationHelper;

/**
 * Screen that sends a password reset request for an email address. The button stays disabled until
 * the address is valid.
 */
public class ForgotPasswordFragment extends Fragment implements TextValidationListener{

    @InjectView(R.id.emailEditText) EditText emailEditText;
    @InjectView(R.id.detailsButton) Button detailsButton;

    private LoadingFragment loadingFragment;

    /**
     * On Create View
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.inject(this, rootView);

        loadingFragment = new LoadingFragment();

        // Add a Text Watcher to the email EditText
        emailEditText.addTextChangedListener(new MyTextWatcher(this));
        // Starts disabled and gray, so an empty field cannot be submitted before the text watcher
        // validates it.
        setupButton(false);

        return rootView;
    }

    /**
     * When the Detail Button is pressed, send the email for Forgotten Password
     */
    @OnClick (R.id.detailsButton)
    protected void detailsButtonPressed()
    {
        // Disabled while the request runs to block repeated sends. It is enabled again in the
        // callback whatever the result.
        detailsButton.setEnabled(false);
        loadingFragment.show(getFragmentManager(), "");

        SOAPServiceManager.getInstance().resetPassword(emailEditText.getText().toString(), new ISOAPResult<Boolean>()
        {
            @Override public void onFinished(Boolean result)
            {
                detailsButton.setEnabled(true);
                loadingFragment.dismiss();

                // If the SOAP request is successful, show message
                if (result != null && result) {
                    // Only a true result shows the confirmation. False shows no message.
                    ErrorManager.getInstance().showErrorWithTitle(R.string.forgot_email_sent, R.string.forgot_email_sent_details);

                // If the SOAP request fails, show message
                } else if (result == null && getActivity() != null) {
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.error_forgot_password_title)
                            .setMessage(R.string.error_login_failed_description)
                            .setPositiveButton(getActivity().getString(R.string.error_login_retry), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    detailsButtonPressed();
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            }
        });
    }

    /**
     * Setup button background according to the input validation
     * @param isValid
     */
    @Override public void setupButton(boolean isValid)
    {
        if (isValid) {
            detailsButton.setEnabled(true);
            detailsButton.setBackgroundResource(R.drawable.blue_rounded_shape);

        } else {
            detailsButton.setEnabled(false);
            detailsButton.setBackgroundResource(R.drawable.gray_rounded_shape);
        }
    }

    /**
     * Returns false for an invalid email. showError decides whether the error is also shown to the
     * user.
     */
    @Override public boolean isValidData(boolean showError)
    {
        // Validate the email
        boolean isValidEmail = TextValidationHelper.isValidEmail(emailEditText.getText().toString());

        boolean result = true;

        // If the email is not a valid email, show the error message
        if (!isValidEmail) {
            if (showError) {
                ErrorManager.getInstance().showErrorWithTitle(R.string.error_email_not_valid, R.string.error_email_not_valid_details);
            }

            result = false;
        }

        return result;
    }
}
