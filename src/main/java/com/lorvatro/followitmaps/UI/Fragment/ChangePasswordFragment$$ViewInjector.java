/*
 * Connects ChangePasswordFragment's three password fields and save button to views found by id in
 * the given source, and sends clicks on that button to saveButtonPressed. inject fills the fields
 * and sets the click listener. reset sets the fields back to null but leaves the listener on the
 * view.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class ChangePasswordFragment$$ViewInjector<T extends ChangePasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText'");
    target.oldPasswordEditText = finder.castView(view, R.id.oldPasswordEditText, "field 'oldPasswordEditText'");
    view = finder.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText'");
    target.newPasswordEditText = finder.castView(view, R.id.newPasswordEditText, "field 'newPasswordEditText'");
    view = finder.findRequiredView(source, R.id.newPasswordAgainEditText, "field 'newPasswordAgainEditText'");
    target.newPasswordAgainEditText = finder.castView(view, R.id.newPasswordAgainEditText, "field 'newPasswordAgainEditText'");
    // One lookup serves both the field and the click handler, so its message names both;
    // findRequiredView fails here if the layout has no saveButton.
    view = finder.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'saveButtonPressed'");
    target.saveButton = finder.castView(view, R.id.saveButton, "field 'saveButton'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls saveButtonPressed only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveButtonPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.newPasswordAgainEditText = null;
    target.saveButton = null;
  }
}
