/*
 * Binds the backgroundImage view of an ImageSelectionCell from the layout it inflated, and clears
 * that reference on reset; the cell reaches this through ButterKnife.inject in setupView.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorvatro.followitmaps.R;

public class ImageSelectionCell$$ViewInjector<T extends com.lorvatro.followitmaps.UI.Widget.ImageSelectionCell> implements ButterKnife.Injector<T> { 
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
    View view;
    // findRequiredView fails with this quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImage'");
    target.backgroundImage = finder.castView(view, R.id.backgroundImage, "field 'backgroundImage'");
  }

  @Override public void reset(T target) { 
    target.backgroundImage = null;
  }
}
