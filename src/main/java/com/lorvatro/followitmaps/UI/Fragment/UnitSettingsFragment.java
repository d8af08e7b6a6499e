/*
 * Builds one row per setting of a single clsUnit when the view is created. Each row is a
 * UnitSettingsCell bound to a SettingsDataSource that also holds the unit, and rows are appended
 * to settingsContainer in a fixed order. Taps on the geofence row and the delete row post an event
 * on the shared EventBus carrying the unit. The unit is only read inside onCreateView, so
 * setupWithUnit has to come first; the cells then work on that same object.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvatro.followitmaps.Model.DataSources.SettingsDataSource;
import com.lorvatro.followitmaps.Model.EventBus.DeleteSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.GeofenceSelectedEvent;
import com.lorvatro.followitmaps.Model.Listeners.UnitSettingsCellListener;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsObjectProp;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Widget.UnitSettingsCell;

import java.text.SimpleDateFormat;

/**
 * Lists one unit's settings, one UnitSettingsCell per row: the unit's own fields, then its
 * Settings props, then Delete. The cells write edits into the unit and set its Edited flag.
 * setupWithUnit must be called before the view is created.
 */
public class UnitSettingsFragment extends Fragment {

    /**
     * Shared by every row's data source and by the event listeners, which post this exact object
     * rather than a copy.
     */
    private clsUnit unit;
    private LinearLayout settingsContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_unit_settings, container, false);
        settingsContainer = (LinearLayout) rootView.findViewById(R.id.settingsContainer);

        // Must follow findViewById, because addRow appends to settingsContainer.
        setup();

        return rootView;
    }

    public void setupWithUnit(clsUnit unit) {
        this.unit = unit;
    }

    private void setup() {
        // Setting up a switch row goes through the cell's change handler, which recomputes
        // Edited from that row alone, so an edit made earlier (e.g. a new icon) is kept here.
        Boolean edited = unit.Edited;

        // IsShown is an Integer. Comparing through equals gives "0" for null, or for any value
        // other than 1 (for example 2), without an unboxing NullPointerException.
        String showOnMap = Integer.valueOf(1).equals(unit.IsShown) ? "1" : "0";
        // Formatted in the device's default time zone as year.month.day hour:minute. A null
        // RegDate gives a null label value.
        String activeDate = (unit.RegDate != null) ? new SimpleDateFormat("yyyy.MM.dd HH:mm").format(unit.RegDate.toDate()) : null;

        // Only name and SIM number are editable text. Show-on-map is a radio choice, and the IMEI
        // and registration date are read-only labels.
        addRow(new SettingsDataSource(SettingsDataSource.KEY_NAME, SettingsDataSource.KEY_NAME, unit.Name, SettingsDataSource.ControlType.CONTROL_TYPE_TEXTBOX, unit), null);
        addRow(new SettingsDataSource(SettingsDataSource.KEY_SIM_NUMBER, SettingsDataSource.KEY_SIM_NUMBER, unit.Simnumber, SettingsDataSource.ControlType.CONTROL_TYPE_TEXTBOX, unit), null);
        addRow(new SettingsDataSource(SettingsDataSource.KEY_SHOW_ON_MAP, SettingsDataSource.KEY_SHOW_ON_MAP, showOnMap, SettingsDataSource.ControlType.CONTROL_TYPE_RADIO, unit), null);
        addRow(new SettingsDataSource(SettingsDataSource.KEY_ID_NUMBER, SettingsDataSource.KEY_ID_NUMBER, unit.Imei, SettingsDataSource.ControlType.CONTROL_TYPE_LABEL, unit), null);
        addRow(new SettingsDataSource(SettingsDataSource.KEY_ACTIVE_DATE, SettingsDataSource.KEY_ACTIVE_DATE, activeDate, SettingsDataSource.ControlType.CONTROL_TYPE_LABEL, unit), null);

        // One row per Settings prop, in list order. Only the prop named KEY_GEOFENCE gets a tap
        // listener; every other prop row gets null.
        for (clsObjectProp prop : unit.Settings) {
            UnitSettingsCellListener listener = null;
            if (SettingsDataSource.KEY_GEOFENCE.equals(prop.PropertyName)) {
                listener = new UnitSettingsCellListener() {
                    @Override
                    public void onCellSelected() {
                        EventBus.getInstance().post(new GeofenceSelectedEvent(unit));
                    }
                };
            }
            addRow(new SettingsDataSource(prop, unit), listener);
        }

        // Always the last row, with no value; a tap hands the unit to whoever handles
        // DeleteSelectedEvent.
        addRow(new SettingsDataSource(SettingsDataSource.KEY_DELETE, SettingsDataSource.KEY_DELETE, null, SettingsDataSource.ControlType.CONTROL_TYPE_UIVIEW, unit), new UnitSettingsCellListener() {
            @Override
            public void onCellSelected() {
                EventBus.getInstance().post(new DeleteSelectedEvent(unit));
            }
        });

        // Placed after the last addRow so that no row's setup can overwrite the restored flag.
        unit.Edited = edited;
    }

    private void addRow(SettingsDataSource dataSource, UnitSettingsCellListener listener) {
        // Rows are appended, so the order of calls in setup is the on-screen order; running setup
        // twice would add a second full set.
        UnitSettingsCell cell = new UnitSettingsCell(getActivity());
        cell.setupWithSettingsDataSource(dataSource);
        cell.setListener(listener);
        settingsContainer.addView(cell);
    }
}
