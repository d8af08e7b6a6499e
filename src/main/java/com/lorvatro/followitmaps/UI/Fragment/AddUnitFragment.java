/*
 * Adds a tracked unit in steps. The typed id is looked up through the SOAP service; the unit found
 * fills the phone and type fields, unlocks name and phone editing, and gives an image picker that
 * unit type's icons. The host MainActivity's save button is enabled only while a name is typed and
 * the unit has an icon, and the activity calls save to submit. save warns if the phone number
 * differs from the one found, then addUnit fills in the remaining fields, sends the unit and posts
 * events so other screens pick it up.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.LoggedInEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitAddedEvent;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.OnImageSelectedListener;
import com.lorvatro.followitmaps.Model.Managers.DataManager;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfObjectTypeIcon;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnitType;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.lorvatro.followitmaps.UI.Helper.ImageSelectionHelper;

import org.joda.time.DateTime;

public class AddUnitFragment extends Fragment implements TextWatcher {

    @InjectView(R.id.nameEditText) EditText nameEditText;
    @InjectView(R.id.idEditText) EditText idEditText;
    @InjectView(R.id.phoneEditText) EditText phoneEditText;
    @InjectView(R.id.searchButton) Button searchButton;
    @InjectView(R.id.typeEditText) EditText typeEditText;
    @InjectView(R.id.recylcerView) RecyclerView recylcerView;

    private LoadingFragment loadingFragment;
    private ImageSelectionHelper imageSelectionHelper;

    /**
     * unit stays null until a search succeeds and is the object addUnit finally sends; startValue
     * keeps its original SIM number for the mismatch check in save.
     */
    private clsUnit unit;
    private ArrayOfObjectTypeIcon arrayOfObjectTypeIcon;
    private String startValue;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_unit, container, false);
        ButterKnife.inject(this, rootView);

        loadingFragment = new LoadingFragment();

        // The host activity is cast to MainActivity, and its save button starts disabled.
        MainActivity mainActivity = (MainActivity)this.getActivity();
        mainActivity.disableSaveButton();

        // Picking an image runs isReady again, so the save button follows the icon choice.
        imageSelectionHelper = new ImageSelectionHelper(this.getActivity(), recylcerView, null, null, true);
        imageSelectionHelper.setOnImageSelectedListener(new OnImageSelectedListener() {
            @Override
            public void imageSelected() {
                isReady();
            }
        });

        // Starts with name, phone and type disabled and every field empty, so only the id field
        // and search can be used.
        this.clear();

        return rootView;
    }

    @OnClick(R.id.searchButton)
    protected void searchButtonPressed() {
        // The button is enabled again when the service answers, so the button can't start a second
        // search while one is running.
        searchButton.setEnabled(false);

        loadingFragment.show(getFragmentManager(), "");
        SOAPServiceManager.getInstance().searchUnit(idEditText.getText().toString(), new ISOAPResult<clsUnit>() {
            @Override
            public void onFinished(clsUnit result) {
                searchButton.setEnabled(true);
                loadingFragment.dismiss();
                // A null result leaves the fields as they were and shows the search error.
                if (result != null) {
                    unit = result;
                    setupWithUnit();
                } else {
                    ErrorManager.getInstance().showErrorWithTitle(R.string.error_unit_search, R.string.error_unit_search_details);
                }
            }
        });
    }

    private void setupWithUnit() {
        startValue = unit.Simnumber;

        phoneEditText.setText(unit.Simnumber);

        // Shows the description of the first UnitHelper type whose id equals the unit's;
        // ut.ObjectTypeID must not be null here.
        for (clsUnitType ut : UnitHelper.getHelper().getUnitTypes()) {
            if (ut.ObjectTypeID.equals(unit.ObjectTypeID)) {
                typeEditText.setText(ut.ObjectTypeDescription);
                break;
            }
        }

        // Hides the keyboard that was opened for the id field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idEditText.getWindowToken(), 0);

        nameEditText.setEnabled(true);
        phoneEditText.setEnabled(true);
        // Name edits reach isReady only after a unit has been found; each successful search
        // registers this watcher once more.
        nameEditText.addTextChangedListener(this);

        // Matches DataManager's types when both ids are null or equal, and does not break, so the
        // last matching type's icons win; if nothing matches, the previous value is kept.
        for (clsUnitType unitType : DataManager.getInstance().getUnitTypes()) {
            if (unitType.ObjectTypeID == unit.ObjectTypeID
                    || (unitType.ObjectTypeID != null && unitType.ObjectTypeID.equals(unit.ObjectTypeID))) {
                arrayOfObjectTypeIcon = unitType.ObjectTypeIcons;
            }
        }

        // The helper gets the unit and its icon list; its selection callback then drives isReady.
        imageSelectionHelper.setUnit(unit);
        imageSelectionHelper.setArrayOfObjectTypeIcon(arrayOfObjectTypeIcon);
    }

    private void isReady() {
        // Save is allowed only with a non-empty name and an icon set on the unit; for example,
        // name "Car" with Icon null keeps save disabled.
        if (nameEditText.getText().toString().length() > 0 && unit.Icon != null) {
            MainActivity mainActivity = (MainActivity)this.getActivity();
            mainActivity.enableSaveButton();
        } else {
            MainActivity mainActivity = (MainActivity)this.getActivity();
            mainActivity.disableSaveButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback does work: each name edit re-evaluates the save button.
        isReady();
    }

    /**
     * Compares the phone field with the SIM number the search returned; for example, found "123"
     * but typed "124" shows a dialog and adds only on OK, while unchanged text adds at once.
     */
    public void save() {
        if (!phoneEditText.getText().toString().equals(startValue)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getActivity().getString(R.string.add_unit_mismatch))
                    .setMessage(getActivity().getString(R.string.add_unit_mismatch_details))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addUnit();
                        }
                    })
                    .show();
        } else {
            addUnit();
        }
    }

    /**
     * Also called from onCreateView; it leaves startValue and the image helper as they are, and
     * keeps idEditText enabled.
     */
    public void clear() {
        unit = null;
        arrayOfObjectTypeIcon = null;
        nameEditText.setEnabled(false);
        phoneEditText.setEnabled(false);
        typeEditText.setEnabled(false);

        nameEditText.getText().clear();
        phoneEditText.getText().clear();
        typeEditText.getText().clear();
        idEditText.getText().clear();
    }

    private void addUnit() {
        // Registration time, name and phone come from now and from the form, while IsShown 0 and
        // IsAdmin 1 are set the same for every unit added here.
        unit.RegDate = DateTime.now();
        unit.Name = nameEditText.getText().toString();
        unit.Simnumber = phoneEditText.getText().toString();
        unit.IsShown = 0;
        unit.IsAdmin = 1;

        loadingFragment.show(getFragmentManager(), "");
        SOAPServiceManager.getInstance().addUnit(unit, new ISOAPResult<Boolean>() {
            @Override
            public void onFinished(Boolean result) {
                loadingFragment.dismiss();

                // On success LoggedInEvent is posted, the unit joins UnitHelper's list and
                // UnitAddedEvent carries it; on failure an error is shown and the form stays
                // filled for another try.
                if (result) {
                    EventBus.getInstance().post(new LoggedInEvent());
                    UnitHelper.getHelper().getUnits().add(unit);
                    EventBus.getInstance().post(new UnitAddedEvent(unit));
                } else {
                    ErrorManager.getInstance().showErrorWithTitle(R.string.add_unit_failed, R.string.add_unit_failed_details);
                }
            }
        });
    }
}
