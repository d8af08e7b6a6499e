package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;

import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsPullPosition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map of one unit's history: each position is a marker showing the arrow for its heading.
 */
public class HistoryMapHelper extends MapHelper {

    public HistoryMapHelper(Context context){
        super(context);
    }

    /**
     * Positions without a valid location are skipped. A position without an arrow icon gets the
     * default marker.
     */
    public void addPosition(clsPullPosition position){
        if (UnitHelper.getHelper().hasValidLocation(position)){
            MarkerOptions options = new MarkerOptions().position(new LatLng(position.Lat.doubleValue(), position.Lng.doubleValue()));
            int arrow = UnitHelper.getHelper().resourceForArrow(position);
            if (arrow > 0){
                options.icon(BitmapDescriptorFactory.fromResource(arrow));
            }
            _map.addMarker(options);
        }
    }

    /**
     * Clears the whole map, the unit's own marker included.
     */
    public void deletePoints(){
        clearMap();
    }

    public void disableMapRotation(){
        _map.getUiSettings().setRotateGesturesEnabled(false);
    }
}
