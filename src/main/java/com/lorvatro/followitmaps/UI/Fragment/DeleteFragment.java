/*
 * Screen that deletes a tracked unit once the user has typed the account password again.
 * setupWithUnit must hand over the unit before the button is pressed, because both the delete
 * request and the list removal use it. The password field's MyTextWatcher reports to this fragment
 * through TextValidationListener. On press, isValidData(true) compares the entry with the password
 * stored in SecurePreferences before the SOAP request is sent. A successful reply removes the unit
 * from UnitHelper's friends or units list and then posts a UnitDeletedEvent on the EventBus.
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

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.UnitDeletedEvent;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.TextValidationListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Helper.MyTextWatcher;
import com.securepreferences.SecurePreferences;

public class DeleteFragment extends Fragment implements TextValidationListener
{
    private LoadingFragment loadingFragment;
    /**
     * The unit to delete, null until setupWithUnit runs; the reply removes and announces this same
     * object.
     */
    private clsUnit unit;

    @InjectView(R.id.passwordEditText)
    EditText passwordEditText;

    @InjectView(R.id.deleteButton)
    Button deleteButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_delete_unit, container, false);

        ButterKnife.inject(this, rootView);

        passwordEditText.addTextChangedListener(new MyTextWatcher(this));

        // The button starts disabled and grey until setupButton(true) is called.
        setupButton(false);

        loadingFragment = new LoadingFragment();

        return rootView;
    }

    public void setupWithUnit(clsUnit unit)
    {
        this.unit = unit;
    }

    @OnClick(R.id.deleteButton)
    protected void deleteButtonPressed()
    {
        if (isValidData(true)) {
            // Disabled while the request is pending so a second deletion can't start.
            deleteButton.setEnabled(false);

            loadingFragment.show(getFragmentManager(), "");

            SOAPServiceManager.getInstance().deleteUnit(unit, new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {

                    deleteButton.setEnabled(true);

                    loadingFragment.dismiss();

                    if (success) {
                        // Hides the keyboard opened for the password field before the deletion is
                        // announced, unless the user has left the screen.
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                        }

                        // isFriend decides which of UnitHelper's two lists holds the unit, and the
                        // unit is removed from that list only.
                        if (UnitHelper.getHelper().isFriend(unit)) {
                            UnitHelper.getHelper().getFriends().remove(unit);
                        } else {
                            UnitHelper.getHelper().getUnits().remove(unit);
                        }

                        // Posted after the removal, so code that handles the event already sees
                        // the lists without this unit.
                        EventBus.getInstance().post(new UnitDeletedEvent(unit));

                    } else {
                        ErrorManager.getInstance().showErrorWithTitle(R.string.error_delete_unit, R.string.error_delete_unit_details);

                        deleteButton.setEnabled(true);
                    }
                }
            });
        }
    }

    @Override
    public void setupButton(boolean show) {
        if (show) {
            deleteButton.setEnabled(true);
            deleteButton.setBackgroundResource(R.drawable.blue_rounded_shape);
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setBackgroundResource(R.drawable.gray_rounded_shape);
        }
    }

    @Override
    public boolean isValidData(boolean showError)
    {
        boolean result = true;

        if (passwordEditText.getText().toString().length() <= 0) result = false;

        // With showError false only emptiness is checked; the stored-password comparison and
        // its dialog run only when it is true.
        if (showError) {
            SecurePreferences sp = new SecurePreferences(getActivity());
            String password = sp.getString("password", null);

            // For example, with "abc" stored, the entry "abc" passes, while "abd" returns false
            // and shows the wrong-password dialog.
            if (!passwordEditText.getText().toString().equals(password)) {
                ErrorManager.getInstance().showErrorWithTitle(R.string.error_register_password, R.string.error_register_password_details);
                result = false;
            }
        }

        return result;
    }

    /**
     * Empties the entry and greys the button, leaving the screen as it was right after
     * onCreateView.
     */
    public void clear() {
        passwordEditText.getText().clear();

        setupButton(false);
    }
}
