/*
 * Binds the seven UnitCell views from the layout it inflated and routes taps on selectImageView to
 * selectButtonPressed. reset sets every bound view field back to null.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class UnitCell$$ViewInjector<T extends com.lorvatro.followitmaps.UI.Widget.UnitCell> implements ButterKnife.Injector<T> { 
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
    View view;
    // Each findRequiredView fails with the quoted field description when the layout lacks that id.
    // selectedView is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.selectedView, "field 'selectedView'");
    target.selectedView = view;
    view = finder.findRequiredView(source, R.id.profileImageView, "field 'profileImageView'");
    target.profileImageView = finder.castView(view, R.id.profileImageView, "field 'profileImageView'");
    view = finder.findRequiredView(source, R.id.batteryImageView, "field 'batteryImageView'");
    target.batteryImageView = finder.castView(view, R.id.batteryImageView, "field 'batteryImageView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.distanceTextView, "field 'distanceTextView'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.selectImageView, "field 'selectImageView' and method 'selectButtonPressed'");
    target.selectImageView = finder.castView(view, R.id.selectImageView, "field 'selectImageView'");
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so a quick double tap posts one selection event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Uses the final target captured above. selectButtonPressed is protected, and it can be
        // called here because both classes share a package.
        target.selectButtonPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.lockImageView, "field 'lockImageView'");
    target.lockImageView = finder.castView(view, R.id.lockImageView, "field 'lockImageView'");
  }

  @Override public void reset(T target) { 
    target.selectedView = null;
    target.profileImageView = null;
    target.batteryImageView = null;
    target.titleTextView = null;
    target.distanceTextView = null;
    target.selectImageView = null;
    target.lockImageView = null;
  }
}
