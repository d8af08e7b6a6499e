/*
 * Screen where the user changes the account password by typing the old password and then the new
 * one twice. Each field gets a MyTextWatcher with this fragment as its TextValidationListener,
 * which is how setupButton and isValidData are reached while the user types. Pressing save first
 * runs checkPassword, which compares the old entry with the password stored in SecurePreferences
 * and the two new entries with each other. Then isValidData checks that no field is empty, and
 * only then is the new password sent to the SOAP service. A successful reply writes the new
 * password back to SecurePreferences, so later checks compare against it.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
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
import com.securepreferences.SecurePreferences;

public class ChangePasswordFragment extends Fragment implements TextValidationListener
{
    /**
     * Created in onCreateView, shown as a dialog while a change request is pending and dismissed
     * in the reply.
     */
    private LoadingFragment loadingFragment;

    @InjectView(R.id.oldPasswordEditText)
    EditText oldPasswordEditText;

    @InjectView(R.id.newPasswordEditText)
    EditText newPasswordEditText;

    @InjectView(R.id.newPasswordAgainEditText)
    EditText newPasswordAgainEditText;

    @InjectView(R.id.saveButton)
    Button saveButton;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);

        ButterKnife.inject(this, rootView);

        loadingFragment = new LoadingFragment();

        // The button starts disabled and grey, so it needs a later setupButton(true) before it can
        // be pressed.
        setupButton(false);

        oldPasswordEditText.addTextChangedListener(new MyTextWatcher(this));
        newPasswordEditText.addTextChangedListener(new MyTextWatcher(this));
        newPasswordAgainEditText.addTextChangedListener(new MyTextWatcher(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The button is disabled again each time the fragment starts, even if the fields still
        // hold text.
        setupButton(false);
    }

    @OnClick(R.id.saveButton)
    protected void saveButtonPressed() {

        // checkPassword shows its own dialog when it fails, and && then skips isValidData, so a
        // failed press shows only one dialog.
        if (checkPassword() && isValidData(true)) {
            // Disabled so a second request can't start while this one is pending; the reply
            // enables it again whatever the result.
            saveButton.setEnabled(false);

            loadingFragment.show(getFragmentManager(), "");
            // Kept for the reply, which may come after the user has left this screen and its
            // fields were cleared.
            final Activity activity = getActivity();
            // Read once before the call, because the same text is sent now and stored later in the
            // reply.
            final String newPassword = newPasswordEditText.getText().toString();

            SOAPServiceManager.getInstance().changePassword(newPassword, new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {
                    saveButton.setEnabled(true);

                    loadingFragment.dismiss();

                    if (success) {
                        ErrorManager.getInstance().showErrorWithTitle(R.string.Success, R.string.change_password_changed);

                        // checkPassword here and DeleteFragment.isValidData both compare against
                        // this "password" entry, so it must follow what the server now holds.
                        SecurePreferences sp = new SecurePreferences(activity);
                        SharedPreferences.Editor spe = sp.edit();
                        spe.putString("password", newPassword);
                        spe.commit();

                        // Leaves the screen only on success, if the user is still on it; on failure
                        // the user stays with the fields still filled.
                        if (isAdded()) {
                            activity.onBackPressed();
                        }

                    } else {
                        ErrorManager.getInstance().showErrorWithTitle(R.string.error_password_change_error, R.string.error_password_change_error_details);

                    }
                }
            });
        }
    }

    /**
     * Returns true only when the old entry equals the stored password and the two new entries are
     * identical. For example, a correct old password with new entries "abc" and "abd" returns
     * false and shows the don't-match dialog. Checking stops at the first failure, so one dialog
     * at most appears.
     */
    private boolean checkPassword()
    {
        boolean result = false;

        SecurePreferences sp = new SecurePreferences(getActivity());
        String password = sp.getString("password", null);

        if (!password.equals(oldPasswordEditText.getText().toString())) {
            ErrorManager.getInstance().showError(getActivity().getString(R.string.change_password_wrong_old));
        } else {

            if (!newPasswordEditText.getText().toString().equals(newPasswordAgainEditText.getText().toString())) {
                ErrorManager.getInstance().showError(getActivity().getString(R.string.change_password_dont_match));
            } else {
                result = true;
            }

        }

        return result;
    }

    /**
     * Empties the three fields without calling setupButton itself.
     */
    public void clear()
    {
        oldPasswordEditText.getText().clear();
        newPasswordAgainEditText.getText().clear();
        newPasswordEditText.getText().clear();
    }

    /**
     * The enabled state and the background change together: blue when the button can be pressed,
     * grey when it can't.
     */
    @Override
    public void setupButton(boolean show)
    {
        if (show) {
            saveButton.setEnabled(true);
            saveButton.setBackgroundResource(R.drawable.blue_rounded_shape);
        } else {
            saveButton.setEnabled(false);
            saveButton.setBackgroundResource(R.drawable.gray_rounded_shape);
        }
    }

    @Override
    public boolean isValidData(boolean showError)
    {
        boolean result = true;

        // Any empty field makes the result false. The dialog below reacts only to the two new
        // entries differing and does not change the result.
        if (oldPasswordEditText.getText().toString().length() <= 0) result = false;
        if (newPasswordAgainEditText.getText().toString().length() <= 0) result = false;
        if (newPasswordEditText.getText().toString().length() <= 0) result = false;

        if (showError && !newPasswordAgainEditText.getText().toString().equals(newPasswordEditText.getText().toString())) {
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_passwords_dont_match, R.string.error_passwords_dont_match_details);
        }

        return result;
    }
}
