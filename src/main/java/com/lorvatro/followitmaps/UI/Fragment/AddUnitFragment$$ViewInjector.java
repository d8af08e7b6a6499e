/*
 * Binds AddUnitFragment's name, id, phone and type fields, its search button and its image
 * recycler view, and sends search button clicks to searchButtonPressed; reset nulls every bound
 * field.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class AddUnitFragment$$ViewInjector<T extends AddUnitFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.nameEditText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.idEditText, "field 'idEditText'");
    target.idEditText = finder.castView(view, R.id.idEditText, "field 'idEditText'");
    view = finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phoneEditText, "field 'phoneEditText'");
    // The description names both the field and the method, because this view fills searchButton
    // and also carries the click handler.
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'searchButtonPressed'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    // Debounced, so quick repeated taps are filtered before they reach the search handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchButtonPressed();
      }
    });
    // Lookups run in order, so the first id missing from the layout stops injection there and
    // leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.typeEditText, "field 'typeEditText'");
    target.typeEditText = finder.castView(view, R.id.typeEditText, "field 'typeEditText'");
    // The id and the field share the spelling recylcerView, so both must change together.
    view = finder.findRequiredView(source, R.id.recylcerView, "field 'recylcerView'");
    target.recylcerView = finder.castView(view, R.id.recylcerView, "field 'recylcerView'");
  }

  /**
   * The click listener set in inject is not removed; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.nameEditText = null;
    target.idEditText = null;
    target.phoneEditText = null;
    target.searchButton = null;
    target.typeEditText = null;
    target.recylcerView = null;
  }
}
