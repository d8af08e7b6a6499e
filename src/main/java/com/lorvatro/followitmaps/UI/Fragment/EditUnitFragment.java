/*
 * Shows and edits a tracked unit's anchor (secure) flag and shows its battery and signal icons, on
 * top of the friend editor it extends. onCreateView inflates and binds the layout, runs the
 * inherited setup, and fills the battery, signal and switch views from the inherited unit. It then
 * records the starting anchor value and only after that attaches the switch listener. Each toggle
 * writes "ON" or "OFF" into unit.Anchor and sets unit.Edited by comparing it with that starting
 * value. The three layout clicks post events carrying the unit on the shared event bus.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.HistorySelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.ImageSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitSettingsSelectedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BatteryState;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.R;

public class EditUnitFragment extends EditFriendFragment {

    @InjectView(R.id.secureSwitch) Switch secureSwitch;
    @InjectView(R.id.batteryImageView) ImageView batteryImageView;
    @InjectView(R.id.batteryPercentTextView) TextView batteryPercentTextView;
    @InjectView(R.id.signalLayout) LinearLayout signalLayout;
    @InjectView(R.id.GSMImageView) ImageView GSMImageView;
    @InjectView(R.id.GPSImageView) ImageView GPSImageView;

    private String startValue;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_edit_unit, container, false);
        ButterKnife.inject(this, rootView);

        setup();

        setupBatteryState();
        setupSignal();
        // The switch is set before its listener exists, so showing the stored state does not count
        // as an edit.
        setupIsSecure();

        // Set the starting value (default OFF) for further comparison
        startValue = (unit.Anchor == null) ? "OFF" : unit.Anchor;

        secureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                unit.Anchor = (isChecked == true) ? "ON" : "OFF";

                checkEdited();
                // This sets the switch to the state it already has, which does not fire the
                // listener a second time.
                setupIsSecure();
            }
        });

        return rootView;
    }

    @OnClick (R.id.imageSelectionLayout) @Override protected void imageSelectionLayoutPressed()
    {
        EventBus.getInstance().post(new ImageSelectedEvent(unit));
    }

    @OnClick (R.id.settingsLayout) @Override protected void settingsLayoutPressed()
    {
        EventBus.getInstance().post(new UnitSettingsSelectedEvent(unit));
    }

    @OnClick (R.id.historyLayout) protected void historyLayoutPressed()
    {
        EventBus.getInstance().post(new HistorySelectedEvent(unit));
    }

    private void setupIsSecure()
    {
        if (unit.Anchor != null && unit.Anchor.equals("ON")) {
            secureSwitch.setChecked(true);
        } else {
            secureSwitch.setChecked(false);
        }
    }

    private void setupBatteryState()
    {
        BatteryState battery = UnitHelper.getHelper().getBatteryForUnit(unit);

        if (battery != null) {
            batteryImageView.setImageResource(battery.getResourceId());
            // The level is rounded to a whole number and followed by a literal percent sign; for
            // example, 87.6 shows as "88 %".
            batteryPercentTextView.setText(String.format("%.0f %%", battery.getBatteryLevel()));

            batteryImageView.setVisibility(View.VISIBLE);
            batteryPercentTextView.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the space the battery views take, unlike the signal row, which is
            // removed with GONE.
            batteryImageView.setVisibility(View.INVISIBLE);
            batteryPercentTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void setupSignal()
    {
        // The signal row is hidden when either reading is missing or the object type id is 1 or 7;
        // otherwise both icons come from UnitHelper.
        if (unit.GSMSignal == null || unit.Position.Sats == null || (unit.ObjectTypeID == 1 || unit.ObjectTypeID == 7)) {
            signalLayout.setVisibility(View.GONE);

        } else {
            signalLayout.setVisibility(View.VISIBLE);

            GPSImageView.setImageResource(UnitHelper.getHelper().getSatelliteResource(unit));
            GSMImageView.setImageResource(UnitHelper.getHelper().getReceptionResource(unit));
        }
    }

    private void checkEdited()
    {
        // Anchor is non-null here because the listener sets it just before this call. Example:
        // starting from null (recorded as "OFF"), switching on gives "ON" and Edited true;
        // switching back gives "OFF" and Edited false again.
        if (!unit.Anchor.equals(startValue)) {
            unit.Edited = true;

        } else {
            unit.Edited = false;
        }
    }
}
