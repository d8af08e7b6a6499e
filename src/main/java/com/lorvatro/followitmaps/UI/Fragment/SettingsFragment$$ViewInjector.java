/*
 * Binds the settings screen's views to SettingsFragment. inject finds each required view by id,
 * casts it into the target's field, and wires the change-password, FAQ and logout buttons to their
 * handler methods through debouncing click listeners. The share-location, sorting and map-type
 * rows and the version label are bound without listeners. reset nulls all seven fields so the
 * fragment no longer holds the view tree.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class SettingsFragment$$ViewInjector<T extends com.lorvatro.followitmaps.UI.Fragment.SettingsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.changePasswordButton, "field 'changePasswordButton' and method 'changePasswordButtonPressed'");
    target.changePasswordButton = finder.castView(view, R.id.changePasswordButton, "field 'changePasswordButton'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changePasswordButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.faqButton, "field 'faqButton' and method 'faqButtonPressed'");
    target.faqButton = finder.castView(view, R.id.faqButton, "field 'faqButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.faqButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.logoutButton, "field 'logoutButton' and method 'logoutButtonPressed'");
    target.logoutButton = finder.castView(view, R.id.logoutButton, "field 'logoutButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.logoutButtonPressed();
        }
      });
    // These rows get no listener here; SettingsFragment attaches click handling to them itself
    // after injection.
    view = finder.findRequiredView(source, R.id.shareLocationSettings, "field 'shareLocationSettings'");
    target.shareLocationSettings = finder.castView(view, R.id.shareLocationSettings, "field 'shareLocationSettings'");
    view = finder.findRequiredView(source, R.id.unitSortingSettings, "field 'unitSortingSettings'");
    target.unitSortingSettings = finder.castView(view, R.id.unitSortingSettings, "field 'unitSortingSettings'");
    view = finder.findRequiredView(source, R.id.mapTypeSettings, "field 'mapTypeSettings'");
    target.mapTypeSettings = finder.castView(view, R.id.mapTypeSettings, "field 'mapTypeSettings'");
    view = finder.findRequiredView(source, R.id.versionTextView, "field 'versionTextView'");
    target.versionTextView = finder.castView(view, R.id.versionTextView, "field 'versionTextView'");
  }

  /**
   * After this the target's fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.changePasswordButton = null;
    target.faqButton = null;
    target.logoutButton = null;
    target.shareLocationSettings = null;
    target.unitSortingSettings = null;
    target.mapTypeSettings = null;
    target.versionTextView = null;
  }
}
