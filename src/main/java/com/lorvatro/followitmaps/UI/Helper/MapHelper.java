/*
 * Keeps a Google map in step with tracked units and the device's own position, driven by events
 * from the app's bus. setupWithMap asks the MapView for its map asynchronously, and only that
 * callback stores the map, so any call that uses the map directly before then throws on the null
 * field. Callers can wait with mapAvailable or for the posted MapReadyEvent. Between start and
 * stop, the bus delivers location, selection and unit add, edit, delete and refresh events, which
 * create, move, restyle or remove markers kept in a unit-to-marker map. Marker taps go the other
 * way: the tapped marker is looked up back to its unit and a selection event is posted.
 */
package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.LocationChangedEvent;
import com.lorvatro.followitmaps.Model.EventBus.LocationConnectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.MapMarkerSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.MapReadyEvent;
import com.lorvatro.followitmaps.Model.EventBus.MarkerSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitAddedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitDeletedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitEditedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitsRefreshedEvent;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Widget.UnitMarker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapHelper implements GoogleMap.OnMarkerClickListener {

    protected Context context;
    protected MapView _mapView;
    protected GoogleMap _map;
    protected Marker _myPosition;
    protected int cameraZoom = 15;
    /**
     * One marker per unit object. The event handlers look markers up with the unit carried by the
     * event, and getKey searches this map in reverse.
     */
    private Map<clsUnit, Marker> markerDictionary = new HashMap<>();
    /**
     * Marker chosen through a MarkerSelectedEvent. refreshUnitPositions keeps the camera on it
     * while its unit moves.
     */
    private Marker selectedMarker;
    /**
     * Holds one listener: a second mapAvailable call before the map is ready replaces the first.
     */
    private MapReadyListener mapReadyListener;

    public MapHelper(Context context){
        this.context = context;

    }

    /**
     * Must run before onResume, onDestroy and onLowMemory, which forward to the view stored here.
     */
    public void setupWithMap(final MapView mapView, final int cameraZoom){
        this.cameraZoom = cameraZoom;
        _mapView = mapView;
        // An initialisation failure is only logged, and setup carries on to request the map.
        try {
            MapsInitializer.initialize(context.getApplicationContext());

        } catch (Exception e){
            e.printStackTrace();
        }

        // Runs later, once the map exists. Only then are _map, the marker click listener and the
        // readiness notifications set up.
        _mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                _map = googleMap;
                _map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                _map.setMyLocationEnabled(true);

                _map.getMyLocation();

                _map.getUiSettings().setRotateGesturesEnabled(true);
                _map.getUiSettings().setCompassEnabled(true);
                _map.getUiSettings().setMapToolbarEnabled(true);
                _map.setMyLocationEnabled(true);
                // zoomTo changes only the zoom level, for example to 15, and keeps the current
                // centre.
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(cameraZoom);

                _map.animateCamera(cameraUpdate);
                _map.setOnMarkerClickListener(MapHelper.this);

                // The stored listener is told before the bus event is posted.
                if (mapReadyListener != null){
                    mapReadyListener.onMapReady();
                }
                EventBus.getInstance().post(new MapReadyEvent());
            }
        });
    }

    /**
     * Calls back at once if the map is already stored; otherwise the onMapReady callback in
     * setupWithMap calls it later.
     */
    public void mapAvailable(MapReadyListener mapReadyListener){
        if (_map != null){
            mapReadyListener.onMapReady();
        } else {
            this.mapReadyListener = mapReadyListener;
        }
    }

    public interface MapReadyListener {
        void onMapReady();
    }

    public void clearMap(){
        if (_map != null){
            _map.clear();
        }
        // The removed markers are dropped too, so units and the own position are added again.
        markerDictionary.clear();
        _myPosition = null;
    }

    /**
     * Needs the map to be ready, since it dereferences _map without a check.
     */
    public void removeMarkerClickListener(){
        _map.setOnMarkerClickListener(null);
    }

    /**
     * The handlers below run only between start and stop. Most of them use _map without a null
     * check, so they need the map to be ready.
     */
    public void start(){
        EventBus.getInstance().register(this);
    }

    public void stop(){
        EventBus.getInstance().unregister(this);
    }

    public void onResume(){
        _mapView.onResume();
    }

    public void onDestroy(){
        _mapView.onDestroy();

    }

    public void onLowMemory(){
        _mapView.onLowMemory();
    }

    public void addMyPosition(LatLng position){
        MarkerOptions option = new MarkerOptions().position(position).title("My position");
        // A second connection replaces the marker instead of leaving the old one on the map.
        if (_myPosition != null) {
            _myPosition.remove();
        }
        _myPosition = _map.addMarker(option);

    }

    /**
     * Does nothing until addMyPosition has created the marker.
     */
    private void updateMyPosition(LatLng position){
        if (_myPosition != null) {
            _myPosition.setPosition(position);
        }
    }

    /**
     * Centres on the position and also resets the zoom to cameraZoom.
     */
    public void moveMapToPosition(LatLng position){
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, cameraZoom);
        _map.animateCamera(cameraUpdate);
    }

    public void addUnitToMap(clsUnit unit, boolean forceAdd){
        // A unit needs a valid location. It also needs IsShown not equal to 0, unless forceAdd
        // skips that check: IsShown 0 with forceAdd false is skipped, while IsShown 0 with
        // forceAdd true is added.
        if (UnitHelper.getHelper().hasValidLocation(unit) && !(unit.IsShown == 0 && !forceAdd)) {
            LatLng position = new LatLng(unit.Position.Lat.doubleValue(), unit.Position.Lng.doubleValue());
            // The unit's view is rendered into a bitmap and used as the marker icon.
            UnitMarker markerView = new UnitMarker(context);
            markerView.setupWithUnit(unit);
            Marker marker = _map.addMarker(new MarkerOptions().position(position)
                    .title(unit.Name).icon(BitmapDescriptorFactory.fromBitmap(BitmapHelper.createDrawableFromView(context, markerView))));
            markerDictionary.put(unit, marker);
        }
    }

    public void setMapType(int mapType){
        if (_map != null){
            _map.setMapType(mapType);
        }
    }

    @Subscribe
    public void onLocationConnectedEvent(LocationConnectedEvent event){
        addMyPosition(event.position);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(event.position, cameraZoom);
        _map.animateCamera(cameraUpdate);
    }

    @Subscribe
    public void onLocationChangedEvent(LocationChangedEvent event){
        // The first fix creates the marker and centres on it. Later fixes only move the marker and
        // leave the camera where it is.
        if (_myPosition == null){
            addMyPosition(event.position);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(event.position, cameraZoom);
            _map.animateCamera(cameraUpdate);
        } else {
            updateMyPosition(event.position);
        }

    }

    @Subscribe
    public void onMarkerSelectedEvent(MarkerSelectedEvent event){
        // Units without a marker, such as hidden ones or ones without a valid location, are
        // ignored.
        Marker m = markerDictionary.get(event.unit);
        if (m != null){
            selectedMarker = m;
            m.showInfoWindow();
            moveMapToPosition(event.position);
        }
    }

    @Subscribe
    public void onUnitEditedEvent(UnitEditedEvent event){
        Marker m = markerDictionary.get(event.unit);
        if (m != null){
            // A unit switched to hidden loses its marker, and the entry is removed from the
            // dictionary as well.
            if (event.unit.IsShown == 0){
                clsUnit unit = getKey(m);
                markerDictionary.remove(unit);
                m.remove();
            } else {
                UnitMarker markerView = new UnitMarker(context);
                m.setTitle(event.unit.Name);
                markerView.setupWithUnit(event.unit);

                m.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapHelper.createDrawableFromView(context, markerView)));

                // Hiding and then showing redraws the info window with the new title; it also
                // opens the window if it was closed.
                m.hideInfoWindow();
                m.showInfoWindow();

            }

        } else {
            // With no marker yet, a unit now shown is added. forceAdd only skips the IsShown
            // check, so the location must still be valid.
            if (event.unit.IsShown == 1) {
                addUnitToMap(event.unit, true);
            }
        }
    }

    @Subscribe
    public void onUnitDeletedEvent(UnitDeletedEvent event){
        Marker m = markerDictionary.get(event.unit);
        if (m != null){
            markerDictionary.remove(event.unit);
            m.remove();
        }
    }

    @Subscribe
    public void onUnitsRefreshed(UnitsRefreshedEvent event){
        // Own units first, then friends, each list walked on its own.
        refreshUnitPositions(UnitHelper.getHelper().getUnits());
        refreshUnitPositions(UnitHelper.getHelper().getFriends());
    }

    /**
     * Units with a valid location have their marker moved, and the camera follows the selected
     * one. Units without a marker are added with forceAdd false, so hidden units stay off the map.
     */
    private void refreshUnitPositions(ArrayOfClsUnit units){
        for (clsUnit unit : units){
            if (UnitHelper.getHelper().hasValidLocation(unit)) {
                Marker m = markerDictionary.get(unit);
                if (m != null) {
                    m.setPosition(new LatLng(unit.Position.Lat.doubleValue(), unit.Position.Lng.doubleValue()));
                    if (m == selectedMarker){
                        moveMapToPosition(m.getPosition());
                    }
                } else {
                    addUnitToMap(unit, false);
                }
            }
        }
    }

    @Subscribe
    public void onUnitAddedEvent(UnitAddedEvent event){
        addUnitToMap(event.unit, true);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Null for markers not in the dictionary, such as the own-position marker: those select
        // nothing.
        clsUnit unit = getKey(marker);
        if (unit != null) {
            EventBus.getInstance().post(new MapMarkerSelectedEvent(unit));
        }
        // Returning false leaves the map's default click handling in place, which opens the info
        // window and moves the camera to the marker.
        return false;
    }

    // Reverse lookup: finds the unit that owns the given marker
    private clsUnit getKey(Marker value) {

        Iterator<clsUnit> keyIterator = markerDictionary.keySet().iterator();
        while (keyIterator.hasNext()) {
            clsUnit key = keyIterator.next();
            if (markerDictionary.get(key).equals(value)) {
                return key;
            }
        }
        return null;
    }

}
