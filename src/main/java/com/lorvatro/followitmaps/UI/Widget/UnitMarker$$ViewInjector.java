/*
 * Binds the marker and unit image views of a UnitMarker from the layout it inflated and clears
 * both on reset. A missing id makes findRequiredView fail with the quoted field description.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorvatro.followitmaps.R;

public class UnitMarker$$ViewInjector<T extends com.lorvatro.followitmaps.UI.Widget.UnitMarker> implements ButterKnife.Injector<T> { 
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
    View view;
    view = finder.findRequiredView(source, R.id.markerImageView, "field 'markerImageView'");
    target.markerImageView = finder.castView(view, R.id.markerImageView, "field 'markerImageView'");
    view = finder.findRequiredView(source, R.id.unitImageView, "field 'unitImageView'");
    target.unitImageView = finder.castView(view, R.id.unitImageView, "field 'unitImageView'");
  }

  @Override public void reset(T target) { 
    target.markerImageView = null;
    target.unitImageView = null;
  }
}
