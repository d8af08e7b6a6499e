/*
 * Lets the user invite a friend by email. A text watcher checks the address as it is typed and
 * sets the invite button's state. A tap validates again and sends the address through the SOAP
 * service behind a loading dialog. A success dialog leaves through the activity's Back handling.
 * Button state, validation and clearing are shared through the TextValidationListener methods
 * setupButton and isValidData.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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
import com.lorvatro.followitmaps.Model.Listeners.TextValidationListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Helper.MyTextWatcher;
import com.lorvatro.followitmaps.UI.Helper.TextValidationHelper;

public class AddFriendFragment extends Fragment implements TextValidationListener {

    @InjectView(R.id.friendEmailEditText) EditText friendEmailEditText;
    @InjectView(R.id.inviteButton) Button inviteButton;

    private LoadingFragment loadingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_friend, container, false);
        ButterKnife.inject(this, rootView);

        loadingFragment = new LoadingFragment();

        // The watcher is given this fragment as its TextValidationListener, and the button starts
        // disabled and gray until the input passes.
        friendEmailEditText.addTextChangedListener(new MyTextWatcher(this));
        setupButton(false);

        return rootView;
    }

    @OnClick(R.id.inviteButton)
    protected void inviteButtonPressed() {
        // Validation runs again with errors shown, so tapping with an invalid address reports it
        // through ErrorManager instead of sending it.
        if (isValidData(true)) {
            // The button stays disabled while the request runs, so a second invite can't be
            // started, and is enabled again on any result.
            inviteButton.setEnabled(false);

            loadingFragment.show(this.getFragmentManager(), "");
            SOAPServiceManager.getInstance().inviteFriend(friendEmailEditText.getText().toString(), new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {
                    inviteButton.setEnabled(true);
                    loadingFragment.dismiss();
                    // A failed invite shows nothing here, nor one the user has left. On success the
                    // keyboard is hidden before the dialog, and OK leaves through the activity's
                    // Back handling.
                    if (success && getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(friendEmailEditText.getWindowToken(), 0);

                        new AlertDialog.Builder(getActivity())
                                .setTitle(getActivity().getString(R.string.invite_friend_added))
                                .setMessage(getActivity().getString(R.string.invite_friend_added_details))
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().onBackPressed();
                                    }
                                })
                                .show();
                    }
                }
            });
        }
    }

    @Override
    public void setupButton(boolean enabled) {
        if (enabled) {
            inviteButton.setEnabled(true);
            inviteButton.setBackgroundResource(R.drawable.blue_rounded_shape);
        } else {
            inviteButton.setEnabled(false);
            inviteButton.setBackgroundResource(R.drawable.gray_rounded_shape);
        }
    }

    @Override
    public boolean isValidData(boolean showError) {
        boolean validEmail = TextValidationHelper.isValidEmail(friendEmailEditText.getText().toString());
        if (!validEmail) {
            if (showError) {
                ErrorManager.getInstance().showErrorWithTitle(R.string.error_email_not_valid, R.string.error_email_not_valid_details);
            }
            return false;
        }

        return true;
    }

    /**
     * Resets the form for reuse, leaving the button disabled until a valid address is typed again.
     */
    public void clear() {
        friendEmailEditText.getText().clear();
        setupButton(false);
    }
}
