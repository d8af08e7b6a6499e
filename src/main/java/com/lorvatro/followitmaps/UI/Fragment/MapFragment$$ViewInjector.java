/*
 * Binds the views of a MapFragment's layout to the fragment's fields and routes taps to its
 * handler methods. inject looks up each view by id in source through the Finder and casts it into
 * the matching target field. For tappable ids it attaches a DebouncingOnClickListener that calls
 * the fragment's handler. reset later nulls the seven view fields, while the listeners stay on the
 * views. inject has to run on an inflated layout before the fragment reads any of these fields.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class MapFragment$$ViewInjector<T extends com.lorvatro.followitmaps.UI.Fragment.MapFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout without one of these ids makes the lookup fail, with the
   * quoted description naming the field or method in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segmentedControl, "field 'segmentedControl'");
    target.segmentedControl = finder.castView(view, R.id.segmentedControl, "field 'segmentedControl'");
    // The same view is both stored in unitsButton and given a listener, so the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.unitsButton, "field 'unitsButton' and method 'unitsButtonPressed'");
    target.unitsButton = finder.castView(view, R.id.unitsButton, "field 'unitsButton'");
    // Debouncing keeps a quick double tap from running the handler twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.unitsButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.friendsButton, "field 'friendsButton' and method 'friendsButtonPressed'");
    target.friendsButton = finder.castView(view, R.id.friendsButton, "field 'friendsButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.friendsButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.plusImageView, "field 'plusImageView'");
    target.plusImageView = finder.castView(view, R.id.plusImageView, "field 'plusImageView'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.mapFooter, "field 'mapFooter'");
    target.mapFooter = finder.castView(view, R.id.mapFooter, "field 'mapFooter'");
    // The id keeps the layout's spelling, recylcerView, while the field is named recyclerView, so
    // renaming one does not rename the other.
    view = finder.findRequiredView(source, R.id.recylcerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recylcerView, "field 'recyclerView'");
    // The next five ids get only a listener and no field, which is why reset never touches them.
    view = finder.findRequiredView(source, R.id.plusButton, "method 'plusButtonPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.plusButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.menuButton, "method 'menuButtonPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.menuButtonPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.mapTextView, "method 'mapTextViewPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.mapTextViewPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.listTextView, "method 'listTextViewPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.listTextViewPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.mapAndListTextView, "method 'mapAndListTextViewPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.mapAndListTextViewPressed();
        }
      });
  }

  /**
   * Only the stored view references are dropped; the click listeners set in inject stay attached
   * to the views.
   */
  @Override public void reset(T target) {
    target.segmentedControl = null;
    target.unitsButton = null;
    target.friendsButton = null;
    target.plusImageView = null;
    target.menu = null;
    target.mapFooter = null;
    target.recyclerView = null;
  }
}
