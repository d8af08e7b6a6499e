/*
 * Binds the six view fields of a UnitSettingsCell to child views found by id in a source, and
 * clears them again. inject looks each id up as a required view, then casts it to the type of the
 * matching field. reset sets every field back to null. ButterKnife drives both through its
 * Injector interface when UnitSettingsCell calls ButterKnife.inject on its inflated layout.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvatro.followitmaps.R;

public class UnitSettingsCell$$ViewInjector<T extends UnitSettingsCell> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted field name is used in that failure's
   * message. castView gives each field its declared widget type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.settingsSwitch, "field 'settingsSwitch'");
    target.settingsSwitch = finder.castView(view, R.id.settingsSwitch, "field 'settingsSwitch'");
    view = finder.findRequiredView(source, R.id.arrowImage, "field 'arrowImage'");
    target.arrowImage = finder.castView(view, R.id.arrowImage, "field 'arrowImage'");
    view = finder.findRequiredView(source, R.id.settingsEditText, "field 'settingsEditText'");
    target.settingsEditText = finder.castView(view, R.id.settingsEditText, "field 'settingsEditText'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.positionTextView, "field 'positionTextView'");
    target.positionTextView = finder.castView(view, R.id.positionTextView, "field 'positionTextView'");
  }

  @Override public void reset(T target) {
    target.nameTextView = null;
    target.settingsSwitch = null;
    target.arrowImage = null;
    target.settingsEditText = null;
    target.seekBar = null;
    target.positionTextView = null;
  }
}
