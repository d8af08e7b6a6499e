/*
 * Binds the login fragment's email, password and login-button views from the layout root, and
 * wires the login, forgot-password and create-account buttons to the fragment's handlers.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing under source, with the quoted text naming
    // the field or method in that error; castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'loginButtonPressed'");
    target.loginButton = finder.castView(view, R.id.loginButton, "field 'loginButton'");
    // DebouncingOnClickListener ignores a further tap until the first has been handled, so a quick
    // double tap calls loginButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loginButtonPressed();
      }
    });
    // The forgot-password and create-account buttons get only click listeners and no field, which
    // is why reset has nothing of theirs to null.
    view = finder.findRequiredView(source, R.id.forgotPasswordButton, "method 'forgotPasswordButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.forgotPasswordButtonPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.createAccountButton, "method 'createAccountButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.createAccountButtonPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.emailEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
  }
}
