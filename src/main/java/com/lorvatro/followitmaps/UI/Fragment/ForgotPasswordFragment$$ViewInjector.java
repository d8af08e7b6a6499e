/*
 * Binds the email field and details button of the forgot-password layout to the fragment. The
 * button's click calls detailsButtonPressed through a debounced listener, and reset nulls both
 * fields again.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class ForgotPasswordFragment$$ViewInjector<T extends ForgotPasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    // One lookup serves both the field and the click binding, so a missing detailsButton id fails
    // once, naming both uses in its message.
    view = finder.findRequiredView(source, R.id.detailsButton, "field 'detailsButton' and method 'detailsButtonPressed'");
    target.detailsButton = finder.castView(view, R.id.detailsButton, "field 'detailsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.detailsButtonPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.emailEditText = null;
    target.detailsButton = null;
  }
}
