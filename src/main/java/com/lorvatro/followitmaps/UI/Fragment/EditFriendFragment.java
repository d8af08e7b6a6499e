/*
 * Shows one unit's name, icon, last position and last heartbeat time, and turns taps on the image
 * and settings areas into EventBus events that carry that unit. setupWithUnit must run before the
 * view is created, because onCreateView calls setup, which reads the unit's fields at once. reload
 * fills the same views again after the unit's data has changed.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.ImageSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitSettingsSelectedEvent;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditFriendFragment extends Fragment {

    protected clsUnit unit;

    @InjectView(R.id.dateTextView)
    TextView dateTextView;

    @InjectView(R.id.profileImageView)
    ImageView profileImageView;

    @InjectView(R.id.nameTextView)
    TextView nameTextView;

    @InjectView(R.id.positionTextView)
    TextView positionTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_friend, container, false);

        ButterKnife.inject(this, rootView);

        setup();

        return rootView;
    }

    protected void setup() {
        nameTextView.setText(unit.Name);
        profileImageView.setImageResource(UnitHelper.getHelper().getIconResourceForUnit(unit));

        setupPosition();

        setupHeartbeat();
    }

    @OnClick(R.id.imageSelectionLayout)
    protected void imageSelectionLayoutPressed()
    {
        EventBus.getInstance().post(new ImageSelectedEvent(unit));
    }

    @OnClick(R.id.settingsLayout)
    protected void settingsLayoutPressed()
    {
        EventBus.getInstance().post(new UnitSettingsSelectedEvent(unit));
    }

    protected void setupPosition() {
        if (unit.Position != null) {
            positionTextView.setVisibility(View.VISIBLE);
            // Both coordinates are shown with two decimals, so 52.3702 and 4.8952 become "Lat:
            // 52.37 Lng: 4.90". With no position the view is set INVISIBLE rather than GONE, so
            // the layout keeps its space.
            positionTextView.setText(String.format("Lat: %.02f Lng: %.02f", unit.Position.Lat.doubleValue(), unit.Position.Lng.doubleValue()));
        } else {
            positionTextView.setVisibility(View.INVISIBLE);
        }
    }

    protected void setupHeartbeat() {
        if (unit.Heartbeat != null) {
            dateTextView.setVisibility(View.VISIBLE);

            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            Date dt = unit.Heartbeat.toDate();
            String result;

            // A heartbeat from today shows only the time, such as "14:05". An older one switches
            // the same formatter to dd MMM HH:mm, which adds the day and a short month name before
            // the time.
            if (DateUtils.isToday(dt.getTime())) {
                result = df.format(dt);
            } else {
                df.applyPattern("dd MMM HH:mm");
                result = df.format(dt);
            }

            dateTextView.setText(result);
        } else {
            dateTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setupWithUnit(clsUnit unit)
    {
        this.unit = unit;
    }

    /**
     * Runs setup again on the existing views, so onCreateView must have run first.
     */
    public void reload()
    {
        setup();
    }
}
