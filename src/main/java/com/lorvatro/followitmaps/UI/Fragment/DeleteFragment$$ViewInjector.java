/*
 * Connects DeleteFragment's password field and delete button to views found by id in the given
 * source, and sends button clicks, debounced, to deleteButtonPressed. reset sets both fields back
 * to null, but the listener set in inject stays on the view.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class DeleteFragment$$ViewInjector<T extends DeleteFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    // One lookup serves both the field and the click handler, and findRequiredView fails if the
    // layout has no deleteButton.
    view = finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'deleteButtonPressed'");
    target.deleteButton = finder.castView(view, R.id.deleteButton, "field 'deleteButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteButtonPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.passwordEditText = null;
    target.deleteButton = null;
  }
}
