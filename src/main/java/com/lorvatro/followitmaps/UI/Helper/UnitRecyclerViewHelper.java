/*
 * Shows units in a one-column RecyclerView and tracks the selected row, kept separately for
 * friends and for other units. refresh hands in the list, the device location passed to every
 * cell, and an optional unit to select. setUnitSelected records that unit's index, and rebinding
 * highlights a row when its index matches the stored position for its kind. Tapping a shown unit
 * with a valid location moves the highlight and posts a MarkerSelectedEvent, which MapHelper uses
 * to open and centre on that unit's marker. setupWithRecyclerView must run before refresh,
 * setUnitSelected's redraw, refresh() or getCount, which all use the adapter it creates.
 */
package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.MarkerSelectedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Widget.UnitCell;
import com.google.android.gms.maps.model.LatLng;

public class UnitRecyclerViewHelper {

    private RecyclerView recyclerView;
    private ArrayOfClsUnit units;
    private UnitAdapter unitAdapter;
    private Context context;
    /**
     * Index into units, or -1 for no selection. At most one of the two positions is set after a
     * selection.
     */
    private int unitselectedPosition = -1;
    private int friendselectedPosition = -1;
    /**
     * Rows are recycled, so this is the view last highlighted and may now show another unit.
     * onClick clears its highlight before marking the tapped cell.
     */
    private UnitCell selectedCell;
    Location lastKnownLocation;
    /**
     * In dp; getItemHeight converts it to pixels.
     */
    public static final int CELL_HEIGHT = 40;

    public UnitRecyclerViewHelper(Context context){
        this.context = context;
    }

    public void setupWithRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        // A grid with a span of 1 lays rows out as a single column.
        LinearLayoutManager manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        unitAdapter = new UnitAdapter();
        recyclerView.setAdapter(unitAdapter);
    }

    public void refresh(ArrayOfClsUnit units, Location lastKnownLocation, clsUnit selectedUnit){
        this.units = units;
        this.lastKnownLocation = lastKnownLocation;
        unitAdapter.notifyDataSetChanged();
        if (selectedUnit != null){
            setUnitSelected(selectedUnit);
        }
    }

    /**
     * Matches by object identity (==), not equals. For example, a friend found at index 3 sets
     * friendselectedPosition to 3 and unitselectedPosition to -1.
     */
    public void setUnitSelected(clsUnit unit){
        boolean found = false;
        int position = 0;
        for (clsUnit u : units){
            if (unit == u){
                if (UnitHelper.getHelper().isFriend(unit)) {
                    friendselectedPosition = position;
                    unitselectedPosition = -1;
                } else {
                    friendselectedPosition = -1;
                    unitselectedPosition = position;
                }
                found = true;
                // The redraw is queued on the calling thread's looper, so it runs after the
                // current call returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        unitAdapter.notifyDataSetChanged();
                    }
                });

                break;
            }
            position++;
        }
        if (!found){
            if (UnitHelper.getHelper().isFriend(unit)) {
                unitselectedPosition = -1;
            } else {
                friendselectedPosition = -1;
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    unitAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Rebinds all rows without changing the data or the selection.
     */
    public void refresh(){
        unitAdapter.notifyDataSetChanged();
    }

    private class UnitAdapter extends RecyclerView.Adapter<UnitViewHolder> {

        @Override
        public UnitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            UnitCell view = new UnitCell(viewGroup.getContext());
            return new UnitViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first refresh supplies a list.
            return units != null ? units.size() : 0;
        }

        @Override
        public void onBindViewHolder(UnitViewHolder unitViewHolder, int i) {

            LatLng locLatLng;

            // With no known location yet, cells receive (0,0).
            if (lastKnownLocation != null) {
                locLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            } else {
                locLatLng = new LatLng(0,0);
            }

            clsUnit currentUnit = units.get(i);
            unitViewHolder.cell.setupWithUnit(currentUnit, locLatLng);
            // Friend rows are compared only with friendselectedPosition, and other rows only with
            // unitselectedPosition.
            if (UnitHelper.getHelper().isFriend(currentUnit)) {
                if (i == friendselectedPosition){
                    unitViewHolder.cell.setCellSelected(true);
                    selectedCell = unitViewHolder.cell;
                } else {
                    unitViewHolder.cell.setCellSelected(false);
                }
            } else {
                if (i == unitselectedPosition) {
                    selectedCell = unitViewHolder.cell;
                    unitViewHolder.cell.setCellSelected(true);
                } else {
                    unitViewHolder.cell.setCellSelected(false);
                }
            }
        }
    }

    private class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private UnitCell cell;

        public UnitViewHolder(UnitCell cell) {
            super(cell);
            this.cell = cell;
            this.cell.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No position while the refreshed list is not laid out yet: the tap selects nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            clsUnit selectedUnit = units.get(getAdapterPosition());
            // Taps on hidden units or units without a valid location change nothing and post
            // nothing.
            if (UnitHelper.getHelper().hasValidLocation(selectedUnit)
                    && selectedUnit.IsShown == 1) {

                if (UnitHelper.getHelper().isFriend(selectedUnit)) {
                    friendselectedPosition = getAdapterPosition();
                    unitselectedPosition = -1;
                } else {
                    friendselectedPosition = -1;
                    unitselectedPosition = getAdapterPosition();
                }


                // The old highlight is cleared on the view directly instead of waiting for a
                // rebind.
                if (selectedCell != null) {
                    selectedCell.setCellSelected(false);
                }
                selectedCell = (UnitCell) v;
                selectedCell.setCellSelected(true);

                LatLng unitPosition = new LatLng(selectedUnit.Position.Lat.doubleValue(), selectedUnit.Position.Lng.doubleValue());
                EventBus.getInstance().post(new MarkerSelectedEvent(unitPosition, selectedUnit));

            }
        }
    }

    public int getItemHeight(){
        return BaseHelper.getHelper().dpToPx(CELL_HEIGHT);
    }

    /**
     * 0 before the first refresh. Throws before setupWithRecyclerView, because the adapter does
     * not exist yet.
     */
    public int getCount(){
        return unitAdapter.getItemCount();
    }
}
