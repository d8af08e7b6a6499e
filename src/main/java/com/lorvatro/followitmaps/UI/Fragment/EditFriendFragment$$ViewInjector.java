/*
 * Connects EditFriendFragment's date, image, name and position views to views found by id in the
 * given source. It also makes two layouts clickable: the image selection layout calls
 * imageSelectionLayoutPressed and the settings layout calls settingsLayoutPressed, each through a
 * debounced listener. The two layouts are looked up only to attach these listeners and are not
 * stored in fields.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class EditFriendFragment$$ViewInjector<T extends EditFriendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.dateTextView, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.profileImageView, "field 'profileImageView'");
    target.profileImageView = finder.castView(view, R.id.profileImageView, "field 'profileImageView'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.positionTextView, "field 'positionTextView'");
    target.positionTextView = finder.castView(view, R.id.positionTextView, "field 'positionTextView'");
    // This lookup only attaches the click handler, but findRequiredView still fails if the layout
    // has no imageSelectionLayout.
    view = finder.findRequiredView(source, R.id.imageSelectionLayout, "method 'imageSelectionLayoutPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.imageSelectionLayoutPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.settingsLayout, "method 'settingsLayoutPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.settingsLayoutPressed();
        }
      });
  }

  /**
   * Clears only the four view fields; the two layouts were never stored, and their listeners stay
   * on the views.
   */
  @Override public void reset(T target) {
    target.dateTextView = null;
    target.profileImageView = null;
    target.nameTextView = null;
    target.positionTextView = null;
  }
}
