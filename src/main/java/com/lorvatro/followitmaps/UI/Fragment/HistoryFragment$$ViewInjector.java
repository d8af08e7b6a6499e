/*
 * Binds the four views of HistoryFragment from a layout root and routes taps on the from and to
 * rows to the fragment's handlers; reset releases those views again.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvatro.followitmaps.R;

public class HistoryFragment$$ViewInjector<T extends HistoryFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws if the id is absent under source, and the quoted text names
   * the field or method in that error; castView then casts the view to the field's declared type.
   * The click listeners extend DebouncingOnClickListener, so a further tap is ignored until the
   * first has been handled.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fromLayout, "field 'fromLayout' and method 'fromLayoutPressed'");
    target.fromLayout = finder.castView(view, R.id.fromLayout, "field 'fromLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.fromLayoutPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.toLayout, "field 'toLayout' and method 'toLayoutPressed'");
    target.toLayout = finder.castView(view, R.id.toLayout, "field 'toLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toLayoutPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.fromTextView, "field 'fromTextView'");
    target.fromTextView = finder.castView(view, R.id.fromTextView, "field 'fromTextView'");
    view = finder.findRequiredView(source, R.id.toTextView, "field 'toTextView'");
    target.toTextView = finder.castView(view, R.id.toTextView, "field 'toTextView'");
  }

  /**
   * Nulls all four bound views so the fragment holds no references into the view hierarchy once
   * reset is called.
   */
  @Override public void reset(T target) {
    target.fromLayout = null;
    target.toLayout = null;
    target.fromTextView = null;
    target.toTextView = null;
  }
}
