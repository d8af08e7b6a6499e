/*
 * Binds the register screen's views to RegisterFragment. inject looks up each required view by id
 * in the source, casts it into the matching target field, and wires the register button to
 * registerButtonPressed. reset nulls the same four fields so the fragment drops its view
 * references.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class RegisterFragment$$ViewInjector<T extends com.lorvatro.followitmaps.UI.Fragment.RegisterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.passwordAgainEditText, "field 'passwordAgainEditText'");
    target.passwordAgainEditText = finder.castView(view, R.id.passwordAgainEditText, "field 'passwordAgainEditText'");
    view = finder.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'registerButtonPressed'");
    target.registerButton = finder.castView(view, R.id.registerButton, "field 'registerButton'");
    // The debouncing listener keeps rapid repeated taps from each starting a registration.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.registerButtonPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.emailEditText = null;
    target.passwordEditText = null;
    target.passwordAgainEditText = null;
    target.registerButton = null;
  }
}
