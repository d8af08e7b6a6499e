/*
 * Wires the delete and save buttons of the geofence layout to their handler methods through
 * debounced click listeners.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class GeofenceFragment$$ViewInjector<T extends GeofenceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required; a layout that lacks either makes inject fail.
    view = finder.findRequiredView(source, R.id.deleteButton, "method 'deleteButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.deleteButtonPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.saveButton, "method 'saveButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.saveButtonPressed();
      }
    });
  }

  /**
   * Nothing to clear: only click listeners are bound here, and no fields are assigned.
   */
  @Override public void reset(T target) {
  }
}
