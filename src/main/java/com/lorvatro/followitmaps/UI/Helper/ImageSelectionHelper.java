/*
 * Binds the given RecyclerView as a four-column grid of icons and keeps the unit's chosen icon
 * highlighted. The inner adapter reads the helper's current unit, icon list, flag and listener on
 * every bind. That is why setUnit and setArrayOfObjectTypeIcon only swap a field and request a
 * full rebind. A tap writes the icon into the unit object itself, rebinds all cells so the
 * highlight moves, and then calls the listener if one is set.
 */
package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvatro.followitmaps.Model.Listeners.OnImageSelectedListener;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfObjectTypeIcon;
import com.lorvatro.followitmaps.SOAP.TrackerService.ObjectTypeIcon;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Widget.ImageSelectionCell;

/**
 * Shows the icons of a unit's type as a grid of ImageSelectionCells. The cell whose icon is the
 * unit's Icon is shown selected. Picking a cell sets unit.Icon and then calls the listener.
 */
public class ImageSelectionHelper {

    private static final int COLUMN_COUNT = 4;

    private clsUnit unit;
    private ArrayOfObjectTypeIcon arrayOfObjectTypeIcon;
    // Passed to every cell as its isActive flag (tinted icons)
    private boolean iconsActive;
    private OnImageSelectedListener onImageSelectedListener;
    private ImageAdapter imageAdapter;

    /**
     * The adapter is attached here, so the grid can show the given icons on its first layout; a
     * null icon list gives an empty grid.
     */
    public ImageSelectionHelper(Context context, RecyclerView recyclerView, clsUnit unit, ArrayOfObjectTypeIcon arrayOfObjectTypeIcon, boolean iconsActive) {
        this.unit = unit;
        this.arrayOfObjectTypeIcon = arrayOfObjectTypeIcon;
        this.iconsActive = iconsActive;

        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMN_COUNT));
        imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * May stay null; a tap then only changes unit.Icon and the highlight.
     */
    public void setOnImageSelectedListener(OnImageSelectedListener onImageSelectedListener) {
        this.onImageSelectedListener = onImageSelectedListener;
    }

    /**
     * A null unit leaves every cell unselected.
     */
    public void setUnit(clsUnit unit) {
        this.unit = unit;
        imageAdapter.notifyDataSetChanged();
    }

    public void setArrayOfObjectTypeIcon(ArrayOfObjectTypeIcon arrayOfObjectTypeIcon) {
        this.arrayOfObjectTypeIcon = arrayOfObjectTypeIcon;
        imageAdapter.notifyDataSetChanged();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ImageViewHolder(new ImageSelectionCell(viewGroup.getContext()));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so onBindViewHolder never reads it.
            return arrayOfObjectTypeIcon != null ? arrayOfObjectTypeIcon.size() : 0;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int i) {
            final ObjectTypeIcon icon = arrayOfObjectTypeIcon.get(i);
            // Requires equal, non-null Icon values; a cell whose icon.Icon is null is never
            // selected.
            boolean selected = unit != null && icon.Icon != null && icon.Icon.equals(unit.Icon);

            holder.cell.setupWithObjectTypeIcon(icon, iconsActive);
            // A recycled cell that was shown selected gets the cell's unselected look back.
            if (selected || holder.shownSelected) {
                holder.cell.setSelected(selected);
            }
            // Records what this holder last showed, because a holder is reused for other positions
            // and its cell keeps its previous look.
            holder.shownSelected = selected;

            // A new listener on each bind, replacing the old one, so a recycled cell selects the
            // icon it shows now.
            holder.cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unit.Icon = icon.Icon;
                    // Rebinds every cell, so the old icon loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged();

                    if (onImageSelectedListener != null) {
                        onImageSelectedListener.imageSelected();
                    }
                }
            });
        }
    }

    /**
     * Static because it does not use the helper's state; each cell's adapter position comes from
     * RecyclerView.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageSelectionCell cell;
        private boolean shownSelected;

        public ImageViewHolder(ImageSelectionCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
