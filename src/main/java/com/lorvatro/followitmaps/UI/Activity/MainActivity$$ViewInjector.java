/*
 * Binds MainActivity's views and click handlers: inject looks up each required view in source by
 * resource id, casts it to its field's type and stores it on the target. For the settings, refresh
 * and save buttons it also attaches a click listener that calls the matching target method. reset
 * undoes only the field binding, setting all eight view fields back to null, and leaves the
 * listeners attached. The description string passed with each lookup names the field and method,
 * and appears in the error that findRequiredView raises if the layout lacks that id.
 */
package com.lorvatro.followitmaps.UI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

//CHECKSTYLE IGNORE check FOR NEXT 1 LINE
public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups run one after another in a single reused view variable, so each listener is set on the
   * view just found for that button's id, before the next lookup replaces it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment, "field 'frame'");
    target.frame = finder.castView(view, R.id.fragment, "field 'frame'");
    view = finder.findRequiredView(source, R.id.settingsButton, "field 'settingsButton' and method 'settingsButtonPressed'");
    target.settingsButton = finder.castView(view, R.id.settingsButton, "field 'settingsButton'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // settingsButtonPressed once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.settingsButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.headerTitleTextView, "field 'headerTitleTextView'");
    target.headerTitleTextView = finder.castView(view, R.id.headerTitleTextView, "field 'headerTitleTextView'");
    view = finder.findRequiredView(source, R.id.refreshHolder, "field 'refreshHolder'");
    target.refreshHolder = finder.castView(view, R.id.refreshHolder, "field 'refreshHolder'");
    view = finder.findRequiredView(source, R.id.settingsHolder, "field 'settingsHolder'");
    target.settingsHolder = finder.castView(view, R.id.settingsHolder, "field 'settingsHolder'");
    view = finder.findRequiredView(source, R.id.refreshButton, "field 'refreshButton' and method 'refreshButtonPressed'");
    target.refreshButton = finder.castView(view, R.id.refreshButton, "field 'refreshButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.refreshButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.refreshIcon, "field 'refreshIcon'");
    target.refreshIcon = finder.castView(view, R.id.refreshIcon, "field 'refreshIcon'");
    view = finder.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'saveButtonPressed'");
    target.saveButton = finder.castView(view, R.id.saveButton, "field 'saveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveButtonPressed();
        }
      });
  }

  /**
   * Only the fields are cleared; a target passed to inject again is rebound from scratch.
   */
  @Override public void reset(T target) {
    target.frame = null;
    target.settingsButton = null;
    target.headerTitleTextView = null;
    target.refreshHolder = null;
    target.settingsHolder = null;
    target.refreshButton = null;
    target.refreshIcon = null;
    target.saveButton = null;
  }
}
