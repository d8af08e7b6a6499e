/*
 * Binds the fragment's RecyclerView from the layout root and nulls it again on reset.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvatro.followitmaps.R;

public class ImageSelectionFragment$$ViewInjector<T extends ImageSelectionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if no view with this id exists under source; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.recylcerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recylcerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
