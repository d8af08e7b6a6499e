/*
 * Lets the user draw a geofence for one unit by tapping a map, storing the tapped points as a
 * string in the unit through UnitHelper. setUnit must be called before the view is created,
 * because onCreateView records the unit's starting geofence string. While started, the fragment is
 * registered on the event bus. On the map-ready event it centres the map on the unit, draws the
 * unit, listens for taps and redraws the stored points. Taps append to the stored string at once,
 * delete clears it, and save compares it with the starting string to set the edited flags.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.DataSources.SettingsDataSource;
import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.MapReadyEvent;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsObjectProp;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Helper.GeofenceMapHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.StringTokenizer;

public class GeofenceFragment extends Fragment implements GoogleMap.OnMapClickListener{

    private final int CAMERA_ZOOM = 13;
    private GeofenceMapHelper mapHelper;
    private MapView _mapView;
    private clsUnit unit;
    private String startData;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_geofence, container, false);
        ButterKnife.inject(this, rootView);

        _mapView = (MapView)rootView.findViewById(R.id.mapView);

        // The MapView gets the fragment's saved state through onCreate before the helper sets it
        // up.
        _mapView.onCreate(savedInstanceState);

        mapHelper = new GeofenceMapHelper(getActivity());
        mapHelper.setupWithMap(_mapView, CAMERA_ZOOM);

        // Kept only for checkEdited, to tell whether the points changed since the view was
        // created.
        startData = UnitHelper.getHelper().valueForGeofence(unit);

        return rootView;
    }

    @Override public void onStart()
    {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so a map-ready event posted
        // while it is stopped is not handled here.
        EventBus.getInstance().register(this);
    }

    @Override public void onStop()
    {
        EventBus.getInstance().unregister(this);
        super.onStop();
    }

    @Override public void onResume()
    {
        mapHelper.onResume();
        super.onResume();
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        mapHelper.onDestroy();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mapHelper.onLowMemory();
    }

    @OnClick(R.id.deleteButton)
    protected void deleteButtonPressed()
    {
        mapHelper.deletePoints();
        // Clearing the stored value makes the next tap start a new point string; the unit is drawn
        // again after the points are removed.
        UnitHelper.getHelper().setValueForGeofence(unit, null);
        mapHelper.addUnitToMap(unit, true);
    }

    @OnClick(R.id.saveButton)
    protected void saveButtonPressed()
    {
        // Nothing is sent here: the points were already written to the unit on each tap, and only
        // the edit flags are recomputed.
        ErrorManager.getInstance().showErrorWithTitle(R.string.geofence_saved, R.string.geofence_saved_details);

        checkEdited();
    }

    @Subscribe public void onMapReadyEvent(MapReadyEvent event)
    {
        // Without a position the camera is not moved, but the unit is still added.
        if (unit.Position != null) {
            mapHelper.moveMapToPosition(new LatLng(unit.Position.Lat.doubleValue(), unit.Position.Lng.doubleValue()));
        }

        mapHelper.addUnitToMap(unit, true);

        mapHelper.addMapClickListener(this);

        addGeofence();
    }

    public void setUnit(clsUnit unit)
    {
        this.unit = unit;
    }

    @Override public void onMapClick(LatLng position)
    {
        mapHelper.addPointToMap(position);

        String poiString = UnitHelper.getHelper().valueForGeofence(unit);

        if (poiString == null) {
            // Points are "lat|lng" pairs joined by ";" with commas as decimal separators. For
            // example, taps at 52.1, 4.3 and then 52.2, 4.4 give
            // "52,100000|4,300000;52,200000|4,400000".
            poiString = String.format("%f|%f", position.latitude, position.longitude).replace(".", ",");

        } else {
            poiString += String.format(";%f|%f", position.latitude, position.longitude).replace(".", ",");
        }

        UnitHelper.getHelper().setValueForGeofence(unit, poiString);
    }

    public void clear()
    {
        mapHelper.deletePoints();
    }

    private void addGeofence()
    {
        String points = UnitHelper.getHelper().valueForGeofence(unit);

        if (points != null) {
            StringTokenizer st = new StringTokenizer(points, ";");

            while (st.hasMoreElements()) {
                StringTokenizer st2 = new StringTokenizer(st.nextElement().toString(), "|");

                while (st2.hasMoreElements()) {
                    // A French number format reads the comma decimals written by onMapClick; for
                    // example, "52,100000" parses to 52.1.
                    NumberFormat df = NumberFormat.getNumberInstance(Locale.FRANCE);
                    df.setMinimumFractionDigits(6);

                    try {
                        // Each "|" group is read as latitude then longitude; a ParseException is
                        // only logged.
                        Number number = df.parse(st2.nextElement().toString());
                        double lat = number.doubleValue();

                        number = df.parse(st2.nextElement().toString());
                        double lon = number.doubleValue();

                        mapHelper.addPointToMap(new LatLng(lat, lon));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void checkEdited()
    {
        // A null start with a null current value, or two equal strings, means unchanged. Any other
        // combination marks the unit edited, including points deleted from a non-null start.
        if (startData == null && UnitHelper.getHelper().valueForGeofence(unit) == null) {
            setEdited(false);

        } else if (startData == null) {
            setEdited(true);

        } else if (startData.equals(UnitHelper.getHelper().valueForGeofence(unit))) {
            setEdited(false);

        } else {
            setEdited(true);
        }
    }

    private void setEdited(boolean edited)
    {
        if (edited) {
            unit.Edited = true;

            // Only settings named by KEY_GEOFENCE get the flag, so other settings keep their
            // edited state, while unit.Edited itself is overwritten either way.
            for (clsObjectProp prop : unit.Settings) {
                if (prop.PropertyName.equals(SettingsDataSource.KEY_GEOFENCE)) {
                    prop.Edited = true;
                }
            }

        } else {
            unit.Edited = false;

            for (clsObjectProp prop : unit.Settings) {
                if (prop.PropertyName.equals(SettingsDataSource.KEY_GEOFENCE)) {
                    prop.Edited = false;
                }
            }
        }
    }
}
