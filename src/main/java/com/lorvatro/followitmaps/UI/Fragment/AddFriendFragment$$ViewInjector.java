/*
 * Binds AddFriendFragment's email field and invite button, and sends clicks on the button to
 * inviteButtonPressed; reset drops both field references.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class AddFriendFragment$$ViewInjector<T extends AddFriendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friendEmailEditText, "field 'friendEmailEditText'");
    target.friendEmailEditText = finder.castView(view, R.id.friendEmailEditText, "field 'friendEmailEditText'");
    // The description names both the field and the method, because this view fills inviteButton
    // and also carries the click handler.
    view = finder.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'inviteButtonPressed'");
    target.inviteButton = finder.castView(view, R.id.inviteButton, "field 'inviteButton'");
    // The debouncing listener filters taps that come in quick succession before they reach the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteButtonPressed();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.friendEmailEditText = null;
    target.inviteButton = null;
  }
}
