/*
 * A map marker view that lays a unit icon over a colored pin. Construction inflates the marker
 * layout and injects both image views. setupWithUnit then sets the icon through UnitHelper and
 * picks a red pin for non-friends and a yellow one for friends.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

public class UnitMarker extends RelativeLayout{

    /**
     * Not private, so the injector class in this package can assign them.
     */
    @InjectView(R.id.markerImageView) ImageView markerImageView;
    @InjectView(R.id.unitImageView) ImageView unitImageView;

    public UnitMarker(Context context) {
        super(context);
        this.setupView(context);
    }

    public UnitMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupView(context);
    }

    public UnitMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setupView(context);
    }

    private void setupView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Unlike the cells, this view stores no context, since setupWithUnit needs none.
        View rootView = inflater.inflate(R.layout.layout_unit_marker, this, false);
        this.addView(rootView);
        ButterKnife.inject(this, rootView);
    }

    public void setupWithUnit(clsUnit unit){
        unitImageView.setImageResource(UnitHelper.getHelper().getIconResourceForUnit(unit));

        // Unlike UnitCell, this keeps no reference to the unit, and each call sets both images
        // again.
        if(!UnitHelper.getHelper().isFriend(unit)){
            markerImageView.setImageResource(R.drawable.marker_red);
        }
        else {
            markerImageView.setImageResource(R.drawable.marker_yellow);
        }
    }

}
