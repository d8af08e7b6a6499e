/*
 * Binds the views of the unit-editing layout to EditUnitFragment's fields and wires three layout
 * clicks to its handler methods, on top of the bindings made for EditFriendFragment. inject must
 * run against the inflated root before the fragment touches any of these fields. reset undoes the
 * field binding by nulling each field again, after the parent has reset its own.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class EditUnitFragment$$ViewInjector<T extends EditUnitFragment> extends EditFriendFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the fields and handlers shared with the friend editor are set
    // before the unit-only ones below.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the inflated view; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.secureSwitch, "field 'secureSwitch'");
    target.secureSwitch = finder.castView(view, R.id.secureSwitch, "field 'secureSwitch'");
    view = finder.findRequiredView(source, R.id.batteryImageView, "field 'batteryImageView'");
    target.batteryImageView = finder.castView(view, R.id.batteryImageView, "field 'batteryImageView'");
    view = finder.findRequiredView(source, R.id.batteryPercentTextView, "field 'batteryPercentTextView'");
    target.batteryPercentTextView = finder.castView(view, R.id.batteryPercentTextView, "field 'batteryPercentTextView'");
    view = finder.findRequiredView(source, R.id.signalLayout, "field 'signalLayout'");
    target.signalLayout = finder.castView(view, R.id.signalLayout, "field 'signalLayout'");
    view = finder.findRequiredView(source, R.id.GSMImageView, "field 'GSMImageView'");
    target.GSMImageView = finder.castView(view, R.id.GSMImageView, "field 'GSMImageView'");
    view = finder.findRequiredView(source, R.id.GPSImageView, "field 'GPSImageView'");
    target.GPSImageView = finder.castView(view, R.id.GPSImageView, "field 'GPSImageView'");
    view = finder.findRequiredView(source, R.id.imageSelectionLayout, "method 'imageSelectionLayoutPressed'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imageSelectionLayoutPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.settingsLayout, "method 'settingsLayoutPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.settingsLayoutPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.historyLayout, "method 'historyLayoutPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.historyLayoutPressed();
      }
    });
  }

  @Override public void reset(T target) {
    // Only fields are cleared; the click listeners stay attached to their views.
    super.reset(target);

    target.secureSwitch = null;
    target.batteryImageView = null;
    target.batteryPercentTextView = null;
    target.signalLayout = null;
    target.GSMImageView = null;
    target.GPSImageView = null;
  }
}
