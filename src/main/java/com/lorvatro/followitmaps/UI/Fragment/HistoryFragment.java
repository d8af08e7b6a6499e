/*
 * Lets the user choose a start and an end moment for a tracked unit through chained date and time
 * dialogs, then fetches that unit's recorded positions for the range from the SOAP service and
 * plots them on a map. Tapping the from or to row records in selectionState which end is being
 * edited. The dialogs build one Calendar value, and selectionFinished stores it and requests
 * history once both ends are non-null. setUnit must be called before the map becomes ready or a
 * range is completed, because both paths read unit. The fragment is registered on the event bus
 * only between onStart and onStop, so map-ready events outside that window are not received.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.MapReadyEvent;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Helper.HistoryMapHelper;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class HistoryFragment extends Fragment {

    public enum SELECTION_STATE {
        SELECTION_STATE_TO,
        SELECTION_STATE_FROM
    }

    @InjectView(R.id.fromLayout)
    LinearLayout fromLayout;
    @InjectView(R.id.toLayout)
    LinearLayout toLayout;
    @InjectView(R.id.fromTextView)
    TextView fromTextView;
    @InjectView(R.id.toTextView)
    TextView toTextView;
    /**
     * Zoom level handed once to the map helper in onCreateView.
     */
    private final int CAMERA_ZOOM = 6;
    /**
     * Which end of the range the next picked value goes to; a tap handler sets it before any
     * dialog opens, and selectionFinished reads it.
     */
    private SELECTION_STATE selectionState;
    /**
     * fromDate starts null while onCreateView sets toDate to now, so no request is made until a
     * start has been picked.
     */
    private Date fromDate;
    private Date toDate;
    private Location lastKnownLocation;
    private HistoryMapHelper mapHelper;
    private MapView _mapView;
    private clsUnit unit;
    /**
     * One dialog instance reused for every history request; getHistory shows it and the service
     * callback dismisses it.
     */
    private LoadingFragment loadingFragment;

    public HistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.inject(this, rootView);

        // MapView needs the lifecycle's onCreate forwarded with the saved state before the helper
        // sets it up.
        _mapView = (MapView) rootView.findViewById(R.id.mapView);
        _mapView.onCreate(savedInstanceState);

        mapHelper = new HistoryMapHelper(getActivity());
        mapHelper.setupWithMap(_mapView, CAMERA_ZOOM);

        loadingFragment = new LoadingFragment();
        toDate = new Date();
        // Both labels start out showing the current time, although only toDate holds a value so
        // far.
        fromTextView.setText(stringForDate(toDate));
        toTextView.setText(stringForDate(toDate));

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        mapHelper.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapHelper.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapHelper.onLowMemory();
    }

    @OnClick(R.id.toLayout)
    protected void toLayoutPressed() {
        selectionState = SELECTION_STATE.SELECTION_STATE_TO;
        showDatePicker();
    }

    @OnClick(R.id.fromLayout)
    protected void fromLayoutPressed() {
        selectionState = SELECTION_STATE.SELECTION_STATE_FROM;
        showDatePicker();
    }

    public void setLastKnownLocation(Location lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    @Subscribe
    public void onMapReadyEvent(MapReadyEvent e) {
        // The last known device location is applied first; if the unit has a position, the second
        // move overrides it, so the unit's own position wins when both exist.
        if (lastKnownLocation != null) {
            mapHelper.moveMapToPosition(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        }

        if (unit.Position != null) {
            mapHelper.moveMapToPosition(new LatLng(unit.Position.Lat.doubleValue(), unit.Position.Lng.doubleValue()));
        }

        // Marker clicks and rotation are turned off after the unit marker is added.
        mapHelper.addUnitToMap(unit, true);
        mapHelper.removeMarkerClickListener();
        mapHelper.disableMapRotation();
    }

    private void showDatePicker() {

        // One Calendar, seeded with the moment the picker opens, collects the picked date and then
        // the picked time. Seconds and milliseconds keep their values from that moment because
        // neither dialog sets them.
        final Date currentDate = new Date();
        final Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Month is zero-based in both DatePicker and Calendar, so it is copied unchanged.
                // Cancelling this dialog or the following time dialog leaves the range as it was.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The time dialog opens preset to the current hour and minute in 24-hour mode, and
                // the combined value is passed on only once a time is confirmed.
                TimePickerDialog timePicker = new TimePickerDialog( getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        cal.set(Calendar.MINUTE, minute);
                        selectionFinished(cal.getTime());
                    }
                }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);

                timePicker.show();
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    public void setUnit(clsUnit unit) {
        this.unit = unit;
    }

    public void deleteHistory() {
        // Resets the start to now and clears the end, so no history is requested until a new end
        // is picked.
        fromDate = new Date();
        toDate = null;
    }

    private void selectionFinished(Date selectedDate) {

        // toLayoutPressed or fromLayoutPressed sets selectionState before the picker opens, so one
        // of the two cases applies.
        switch (selectionState) {
            case SELECTION_STATE_FROM:
                fromDate = selectedDate;
                fromTextView.setText(stringForDate(fromDate));
                break;
            case SELECTION_STATE_TO:
                toDate = selectedDate;
                toTextView.setText((stringForDate(toDate)));
                break;
            default:
                break;
        }

        // Once both ends are set, every later pick reloads the history, so changing either end
        // alone triggers a new request.
        if (fromDate != null && toDate != null) {
            getHistory();
        }
    }

    private void getHistory() {

        // The dialog is dismissed in the posted runnable when a result arrives, else at once.
        loadingFragment.show(getFragmentManager(), "");

        // The java.util.Date ends are wrapped as Joda DateTime values for the service call, and
        // unit.ObjectID selects whose positions are fetched.
        SOAPServiceManager.getInstance().getHistory(unit.ObjectID, new DateTime(fromDate), new DateTime(toDate), new ISOAPResult<ArrayOfClsPullPosition>() {
            @Override
            public void onFinished(final ArrayOfClsPullPosition result) {

                if (result != null) {
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Earlier points are cleared and the unit marker is added again before
                            // the new positions are drawn in the order the result lists them.
                            mapHelper.deletePoints();
                            mapHelper.addUnitToMap(unit, true);

                            for (clsPullPosition position : result) {
                                mapHelper.addPosition(position);
                            }

                            loadingFragment.dismiss();
                        }
                    });
                } else {
                    loadingFragment.dismiss();
                }
            }
        });
    }

    private String stringForDate(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared. For example, a time of 9:05 renders its HH:mm part as 09:05.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return fmt.format(date);
    }
}
