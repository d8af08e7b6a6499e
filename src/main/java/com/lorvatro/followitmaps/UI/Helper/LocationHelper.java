package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.LocationChangedEvent;
import com.lorvatro.followitmaps.Model.EventBus.LocationConnectedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Managers.SharedPreferenceManager;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfV_TrafficGPSTotal;
import com.lorvatro.followitmaps.SOAP.TrackerService.v_TrafficGPSTotal;
import com.google.android.gms.maps.model.LatLng;

import org.joda.time.DateTime;

import java.math.BigDecimal;

/**
 * Follows the phone's own position from the GPS and network providers. Every fix is posted as a
 * LocationChangedEvent and, while location sharing is on, uploaded; the positions the server
 * answers with are handed to UnitHelper.refreshUnits.
 */
public class LocationHelper {

    /**
     * Highest TrafficGPSID seen so far (kept by UnitHelper). Sent with each upload, so the server
     * answers only with newer positions.
     */
    public static int trafficGPSID = 0;

    private static final long UPDATE_INTERVAL = 10000;

    private LocationManager locationManager;
    private Location lastLocation;
    private LocationListener gpsListener = new PositionListener();
    private LocationListener networkListener = new PositionListener();

    public LocationHelper(Context context){
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks both providers for updates on the calling thread's looper. Like a location client
     * connecting, the LocationConnectedEvent with the last known position follows on a later pass
     * of the main looper, and only when there is such a position.
     */
    public void start(){
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL, 0, gpsListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL, 0, networkListener);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Location location = lastLocation();
                if (location != null){
                    EventBus.getInstance().post(new LocationConnectedEvent(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            }
        });
    }

    public void stop(){
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
    }

    /**
     * The latest fix received, else the providers' last known one (GPS first); null when there is
     * none.
     */
    public Location lastLocation(){
        if (lastLocation != null){
            return lastLocation;
        }
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null){
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    private void locationChanged(Location location){
        lastLocation = location;
        EventBus.getInstance().post(new LocationChangedEvent(new LatLng(location.getLatitude(), location.getLongitude())));

        if (SharedPreferenceManager.getInstance().getLocationShared()){
            uploadPosition(location);
        }
    }

    /**
     * Sends the fix with the phone's battery level; a failed upload (null) refreshes nothing.
     */
    private void uploadPosition(Location location){
        v_TrafficGPSTotal position = new v_TrafficGPSTotal();
        position.EventDate = new DateTime(location.getTime());
        position.Lat = BigDecimal.valueOf(location.getLatitude());
        position.Lng = BigDecimal.valueOf(location.getLongitude());
        position.Speed = new BigDecimal(String.valueOf(location.getSpeed()));
        position.Course = new BigDecimal(String.valueOf(location.getBearing()));
        position.Power = String.valueOf(BaseHelper.batteryLevel);

        ArrayOfV_TrafficGPSTotal positions = new ArrayOfV_TrafficGPSTotal();
        positions.add(position);

        SOAPServiceManager.getInstance().uploadPosition(positions, trafficGPSID, new ISOAPResult<ArrayOfClsPullPosition>() {
            @Override
            public void onFinished(ArrayOfClsPullPosition result) {
                if (result != null){
                    UnitHelper.getHelper().refreshUnits(result);
                }
            }
        });
    }

    private class PositionListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            locationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
