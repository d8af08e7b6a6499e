/*
 * A list cell for one tracked unit. setupWithUnit stores the unit and fills in the icon, name,
 * distance, battery and lock indicator, using UnitHelper to decide friend status and whether the
 * location is valid. setCellSelected later reads the stored unit to pick the highlight color. The
 * select button posts it as a UnitSelectedEvent on the shared EventBus. setupWithUnit must
 * therefore run before either of those.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.UnitSelectedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.google.android.gms.maps.model.LatLng;

public class UnitCell extends LinearLayout {

    /**
     * Compared against unit.Anchor in setupWithUnit; only "ON" shows the lock icon.
     */
    public static final String KEY_ANCHOR_ON = "ON";
    public static final String KEY_ANCHOR_OFF = "OFF";

    @InjectView(R.id.selectedView) View selectedView;
    @InjectView(R.id.profileImageView) ImageView profileImageView;
    @InjectView(R.id.batteryImageView) ImageView batteryImageView;
    @InjectView(R.id.titleTextView) TextView titleTextView;
    @InjectView(R.id.distanceTextView) TextView distanceTextView;
    @InjectView(R.id.selectImageView) ImageView selectImageView;
    @InjectView(R.id.lockImageView) ImageView lockImageView;

    private clsUnit unit;
    private Context context;

    public UnitCell(Context context) {
        super(context);
        this.context = context;
        this.setupView(context);
    }

    public UnitCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setupView(context);
    }

    public UnitCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setupView(context);
    }

    private void setupView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_unit_cell, this, false);
        this.addView(rootView);
        ButterKnife.inject(this, rootView);
    }

    @OnClick(R.id.selectImageView)
    protected void selectButtonPressed(){
        EventBus.getInstance().post(new UnitSelectedEvent(this.unit));
    }

    private void setupDistance(LatLng itemLocation, LatLng myLocation){
        float distance = BaseHelper.getHelper().distanceBetweenCoordinates(itemLocation, myLocation);
        // Treats the helper's result as meters. %.0f rounds to whole kilometers, so 12,600 gives
        // "13 km" and 400 gives "0 km".
        float distanceInKm  = distance / 1000f;

        distanceTextView.setText(String.format("%.0f km",
                distanceInKm));
    }

    public void setupWithUnit(clsUnit unit, LatLng currentLocation){

        this.unit = unit;

        // Distance and battery use INVISIBLE so the row keeps its spacing, while the lock uses
        // GONE and frees its space. Every branch sets visibility explicitly, so a reused cell does
        // not keep the previous unit's state.
        if(UnitHelper.getHelper().hasValidLocation(unit)){
            clsPosition position = unit.Position;
            // currentLocation is used only in this branch, so it is ignored when the unit has no
            // valid location.
            LatLng locationCoordinate = new LatLng(position.Lat.doubleValue(),position.Lng.doubleValue());
            this.setupDistance(locationCoordinate, currentLocation);
            distanceTextView.setVisibility(VISIBLE);
        }
        else{
            distanceTextView.setVisibility(INVISIBLE);
        }

        profileImageView.setImageResource(UnitHelper.getHelper().getIconResourceForUnit(unit));

        // Friends get no battery indicator.
        if (!UnitHelper.getHelper().isFriend(unit)) {
            batteryImageView.setVisibility(VISIBLE);
            batteryImageView.setImageResource(UnitHelper.getHelper().getBatteryForUnit(unit).getResourceId());
        }
        else{
            batteryImageView.setVisibility(INVISIBLE);
        }

        titleTextView.setText(unit.Name);

        // Anchor is null-checked first; any other value, including "OFF", hides the lock.
        if(unit.Anchor != null && unit.Anchor.equals(KEY_ANCHOR_ON)){
            lockImageView.setVisibility(VISIBLE);
        }
        else{
            lockImageView.setVisibility(GONE);
        }
    }

    /**
     * The argument is unboxed, so it must not be null. The friend check reads the unit stored by
     * setupWithUnit.
     */
    public void setCellSelected(Boolean select){

        if(select){
            if(!UnitHelper.getHelper().isFriend(unit)){
                selectedView.setBackgroundColor(this.getResources().getColor(R.color.selected_unit_cell));}
            else{
                selectedView.setBackgroundColor(this.getResources().getColor(R.color.selected_friend_cell));}
        }
        else{
            selectedView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

}
