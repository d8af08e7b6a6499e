/*
 * A LinearLayout cell that shows one object type icon and tints it to mark an active or selected
 * state. Each constructor inflates the cell layout and injects backgroundImage, so
 * setupWithObjectTypeIcon and setSelected can be called as soon as the cell is built.
 * setupWithObjectTypeIcon also stores the icon object, which getObjectTypeIcon returns.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.ObjectTypeIcon;

public class ImageSelectionCell extends LinearLayout{

    /**
     * Not private, so the injector class in this package can assign it directly.
     */
    @InjectView(R.id.backgroundImage) ImageView backgroundImage;

    private ObjectTypeIcon objectTypeIcon;
    /**
     * Kept so setupWithObjectTypeIcon can look up drawables by name.
     */
    private Context context;

    public ImageSelectionCell(Context context) {
        super(context);
        this.context = context;
        this.setupView(context);
    }

    public ImageSelectionCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setupView(context);
    }

    public ImageSelectionCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setupView(context);
    }

    private void setupView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added as the single child, so injection searches
        // inside rootView.
        View rootView = inflater.inflate(R.layout.layout_image_selection_cell, this, false);
        this.addView(rootView);
        ButterKnife.inject(this, rootView);
    }

    public void setupWithObjectTypeIcon(ObjectTypeIcon objectTypeIcon, boolean isActive){
        this.objectTypeIcon = objectTypeIcon;
        String imageName = objectTypeIcon.Icon;
        if(imageName == null){
            imageName = "device";
        }
        // A null icon name falls back to "device", and hyphens become underscores because Android
        // resource names cannot contain them, so "car-red" looks up the drawable car_red.
        imageName = imageName.replace("-","_");
        int resourceId = context.getResources().getIdentifier(imageName, "drawable", "com.lorvatro.followitmaps");
        backgroundImage.setImageResource(resourceId);
        // An inactive icon keeps whatever color filter it already had.
        if(isActive)
            backgroundImage.setColorFilter(getResources().getColor(R.color.light_blue));
    }

    public ObjectTypeIcon getObjectTypeIcon(){
        return this.objectTypeIcon;
    }

    @Override
    public void setSelected(boolean selected){

        // Selected shows a gray tint on a rectangle background; deselected restores the light blue
        // tint used for active icons and drops the background.
        if(selected){
            backgroundImage.setColorFilter(Color.GRAY);
            backgroundImage.setBackgroundResource(R.drawable.shape_signal_rectangle);
        }
        else{
            backgroundImage.setColorFilter(getResources().getColor(R.color.light_blue));
            backgroundImage.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
