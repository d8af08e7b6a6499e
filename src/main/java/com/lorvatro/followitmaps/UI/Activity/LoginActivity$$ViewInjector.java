/*
 * Binds LoginActivity's fragment container, header title and fade overlay from the inflated layout
 * into its fields, and reset sets those references back to null.
 */
package com.lorvatro.followitmaps.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvatro.followitmaps.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description when the layout has no such id,
    // so a renamed id breaks injection.
    view = finder.findRequiredView(source, R.id.fragment, "field 'frame'");
    target.frame = finder.castView(view, R.id.fragment, "field 'frame'");
    view = finder.findRequiredView(source, R.id.headerTitleTextView, "field 'headerTitleTextView'");
    target.headerTitleTextView = finder.castView(view, R.id.headerTitleTextView, "field 'headerTitleTextView'");
    view = finder.findRequiredView(source, R.id.fadeView, "field 'fadeView'");
    // fadeView is assigned without castView because the field is declared as a plain View.
    target.fadeView = view;
  }

  @Override public void reset(T target) {
    target.frame = null;
    target.headerTitleTextView = null;
    target.fadeView = null;
  }
}
