package com.lorvatro.followitmaps.UI.Helper;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvatro.followitmaps.Model.Listeners.TextValidationListener;

/**
 * Re-validates its form after every edit, without showing errors, and enables or disables the
 * form's button with the result.
 */
public class MyTextWatcher implements TextWatcher {

    private TextValidationListener listener;

    public MyTextWatcher(TextValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.setupButton(listener.isValidData(false));
    }
}
