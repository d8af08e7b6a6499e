/*
 * Provides a title-less, non-cancelable progress dialog with a loading message, which callers show
 * and dismiss around long requests.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

public class LoadingFragment extends DialogFragment {

    private ProgressDialog _dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        _dialog = new ProgressDialog(getActivity());
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        _dialog.setMessage("Loading..");
        // Back presses and outside taps do not close it; only an explicit dismiss does.
        setCancelable(false);

        return _dialog;
    }
}
