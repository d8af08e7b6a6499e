/*
 * Lists the icons available for a unit's type and, when one is picked, records whether the unit's
 * icon now differs from the one it had at setup, then returns to the previous screen.
 * setupWithUnit must run before onCreateView, because the helper built there receives unit and the
 * icon array as they are at that moment.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorvatro.followitmaps.Model.Listeners.OnImageSelectedListener;
import com.lorvatro.followitmaps.Model.Managers.DataManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfObjectTypeIcon;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnitType;
import com.lorvatro.followitmaps.UI.Helper.ImageSelectionHelper;

public class ImageSelectionFragment extends Fragment {

    @InjectView(R.id.recylcerView)
    RecyclerView recyclerView;
    private ArrayOfObjectTypeIcon arrayOfObjectTypeIcon;
    private clsUnit unit;
    private ImageSelectionHelper imageSelectionHelper;
    private String startIcon;

    public ImageSelectionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_selection, container, false);
        ButterKnife.inject(this, rootView);
        imageSelectionHelper = new ImageSelectionHelper(getActivity(), recyclerView, unit, arrayOfObjectTypeIcon, false);

        imageSelectionHelper.setOnImageSelectedListener(new OnImageSelectedListener() {
            @Override
            public void imageSelected() {
                // checkEdited runs before leaving, so the flag reflects the icon just chosen.
                checkEdited();
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    public void setupWithUnit(clsUnit unit) {
        this.unit = unit;
        // The icon at setup is kept so checkEdited can tell whether the selection changed it.
        startIcon = unit.Icon;

        // Every type is checked, and the last one with a matching ObjectTypeID wins; with no match
        // the icon array is left as it was.
        for (clsUnitType type : DataManager.getInstance().getUnitTypes()) {
            if (type.ObjectTypeID == unit.ObjectTypeID) {
                arrayOfObjectTypeIcon = type.ObjectTypeIcons;
            }
        }
    }

    private void checkEdited() {
        // Edited is set in both directions, so choosing the starting icon gives false even if
        // Edited was true before.
        if (unit.Icon.equals(startIcon)) {
            unit.Edited = false;
        } else {
            unit.Edited = true;
        }
    }
}
