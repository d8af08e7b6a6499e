/*
 * Shows one setting as a row whose control depends on the data source's control type: a label, a
 * tappable row, a switch, a text box, a dropdown or a slider. setupWithSettingsDataSource picks
 * the visible widgets and wires the matching listeners. Each listener writes the new value back
 * into the data source as a string and then calls checkEdited. checkEdited compares that value
 * with the one captured at setup and sets the Edited flags on the unit and its optional object
 * property. The data source must be set before any listener can fire, since every handler reads
 * it.
 */
package com.lorvatro.followitmaps.UI.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorvatro.followitmaps.Model.DataSources.ControlOption;
import com.lorvatro.followitmaps.Model.DataSources.SettingsDataSource;
import com.lorvatro.followitmaps.Model.Listeners.UnitSettingsCellListener;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.UI.Helper.ControlOptionListAdapter;

public class UnitSettingsCell extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.nameTextView) TextView nameTextView;
    @InjectView(R.id.settingsSwitch) Switch settingsSwitch;
    @InjectView(R.id.arrowImage) ImageView arrowImage;
    @InjectView(R.id.settingsEditText) EditText settingsEditText;
    @InjectView(R.id.seekBar) SeekBar seekBar;
    @InjectView(R.id.positionTextView) TextView positionTextView;

    private SettingsDataSource settingsDataSource;
    private UnitSettingsCellListener listener;
    private Context context;
    /**
     * Value read at setup; checkEdited treats any later value that differs from it as an edit.
     */
    private String startValue;
    /**
     * Kept in a field so the list's item click handler can dismiss the dialog it belongs to.
     */
    private AlertDialog dialog;

    public UnitSettingsCell(Context context) {
        super(context);

        this.context = context;

        setupView(context);
    }

    public UnitSettingsCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        setupView(context);
    }

    public UnitSettingsCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        setupView(context);
    }

    private void setupView(Context context)    {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added explicitly, so the injected views are found
        // under rootView.
        View rootView = li.inflate(R.layout.layout_unit_settings_cell, this, false);
        addView(rootView);

        ButterKnife.inject(this, rootView);
    }

    public void setupWithSettingsDataSource(SettingsDataSource dataSource)  {
        this.settingsDataSource = dataSource;

        startValue = dataSource.getValue();

        if(dataSource.controlType != SettingsDataSource.ControlType.CONTROL_TYPE_SLIDER) {
            nameTextView.setVisibility(VISIBLE);

            // The display text is used as a string resource name; an unknown name gives id 0, and
            // getString then throws.
            int id = getContext().getResources().getIdentifier(dataSource.getDisplayText(), "string", "com.lorvatro.followitmaps");
            nameTextView.setText(getContext().getString(id));
        } else {
            nameTextView.setVisibility(GONE);
        }

        // Clears any click listener left from earlier, so only the control types below that pass
        // true make the row tappable.
        setupOnClickListener(false);

        seekBar.setVisibility(GONE);
        positionTextView.setVisibility(GONE);

        switch (dataSource.controlType) {
            case CONTROL_TYPE_LABEL:
                settingsSwitch.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                settingsEditText.setVisibility(VISIBLE);
                setupEditText(false, true, dataSource.getValue());
                break;
            // A tap on this row is forwarded to the listener's onCellSelected.
            case CONTROL_TYPE_UIVIEW:
                settingsSwitch.setVisibility(GONE);
                arrowImage.setVisibility(VISIBLE);
                settingsEditText.setVisibility(GONE);
                setupOnClickListener(true);
                break;
            case CONTROL_TYPE_RADIO:
                settingsSwitch.setVisibility(VISIBLE);
                arrowImage.setVisibility(GONE);
                settingsEditText.setVisibility(GONE);
                setupSwitch();
                break;
            // Editable field; tapping anywhere on the row focuses it and opens the keyboard.
            case CONTROL_TYPE_TEXTBOX:
                settingsSwitch.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                settingsEditText.setVisibility(VISIBLE);
                setupEditText(true, false, dataSource.getValue());
                setupOnClickListener(true);
                break;
            // Read-only gray text; a tap opens the option dialog, which is the only way its value
            // changes.
            case CONTROL_TYPE_DROPDOWN:
                settingsSwitch.setVisibility(GONE);
                arrowImage.setVisibility(VISIBLE);
                settingsEditText.setVisibility(VISIBLE);
                setupEditText(false, false, dataSource.getValue());
                setupOnClickListener(true);
                break;
            case CONTROL_TYPE_SLIDER:
                settingsSwitch.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                settingsEditText.setVisibility(GONE);
                seekBar.setVisibility(VISIBLE);
                positionTextView.setVisibility(VISIBLE);
                setupSeekbar();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is attached before setChecked, so if setChecked changes the state,
     * onCheckedChanged runs and stores the value back through checkEdited.
     */
    private void setupSwitch()  {
        settingsSwitch.setOnCheckedChangeListener(this);

        // Only the exact string "1" turns the switch on; any other value, or null, leaves it off.
        if("1".equals(settingsDataSource.getValue())) {
            settingsSwitch.setChecked(true);
        } else {
            settingsSwitch.setChecked(false);
        }
    }

    /**
     * The input type follows the setting name: phone for the SIM number key, digits for the weight
     * key, plain text otherwise.
     */
    private void setupEditText(boolean editable, boolean bold, String value) {
        if(settingsDataSource.getName().equals(SettingsDataSource.KEY_SIM_NUMBER)) {
            settingsEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if(settingsDataSource.getName().equals(SettingsDataSource.KEY_WEIGHT)) {
            settingsEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            settingsEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // The text is set before the watcher is added, so showing the initial value does not write
        // it back or run checkEdited.
        settingsEditText.setText(value);
        settingsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including each keystroke, replaces the stored value and
                // re-evaluates the edited state.
                settingsDataSource.setValue(s.toString());
                checkEdited();


            }
        });

        if(editable) {
            settingsEditText.setFocusable(true);
        } else {
            settingsEditText.setFocusable(false);
        }

        if(bold) {
            settingsEditText.setTextColor(Color.BLACK);
        } else {
            settingsEditText.setTextColor(Color.GRAY);
        }
    }

    /**
     * Returning to the start value clears the flags again, so typing a character and deleting it
     * leaves Edited false. objectProp is optional and only updated when present.
     */
    private void checkEdited() {
        if(!settingsDataSource.getValue().equals(startValue)) {
            settingsDataSource.unit.Edited = true;

            if(settingsDataSource.objectProp != null) {
                settingsDataSource.objectProp.Edited = true;
            }
        } else {
            settingsDataSource.unit.Edited = false;

            if(settingsDataSource.objectProp != null) {
                settingsDataSource.objectProp.Edited = false;
            }
        }
    }

    /**
     * The handler branches on the control type at tap time, not at setup; passing false removes
     * the row's click listener.
     */
    private void setupOnClickListener(boolean enabled)   {
        if(enabled) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(settingsDataSource.controlType == SettingsDataSource.ControlType.CONTROL_TYPE_DROPDOWN) {
                        showListDialog();
                    } else if(settingsDataSource.controlType == SettingsDataSource.ControlType.CONTROL_TYPE_TEXTBOX) {
                        // requestFocus fails for a non-focusable field, in which case no keyboard
                        // is shown.
                        if(settingsEditText.requestFocus()) {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(settingsEditText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    } else {
                        if(listener != null) {
                            listener.onCellSelected();
                        }
                    }
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    /**
     * The first two control options hold the minimum and maximum as integer strings. The bar runs
     * from 0 to their difference, and its progress is the value minus the minimum. A string that
     * does not parse hides the bar while the position label stays shown.
     */
    private void setupSeekbar() {
        ControlOption start = settingsDataSource.controlOptionList.get(0);
        ControlOption end = settingsDataSource.controlOptionList.get(1);

        try
        {
            final int startInt = Integer.parseInt(start.Data);
            int endInt = Integer.parseInt(end.Data);
            // This local shadows the field of the same name; the field keeps the value captured at
            // setup.
            int startValue = Integer.parseInt(settingsDataSource.getValue());

            // Snaps the current value to a step and rewrites the stored value to match, before the
            // listener is attached, so this does not run checkEdited.
            int setupCorrectProg = setupProgressLabel(startInt, startValue - startInt);

            // The maximum comes first, so the progress is not clamped to the default of 100.
            seekBar.setMax(endInt - startInt);
            seekBar.setProgress(setupCorrectProg);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Snapping an already snapped progress gives the same progress, so the nested
                    // setProgress changes nothing and the listener stops there. For example, with
                    // start 10, progress 15 snaps to 10, and 10 snaps to 10 again.
                    seekBar.setProgress(setupProgressLabel(startInt, progress));

                    checkEdited();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        catch (NumberFormatException nfe)
        {
            System.out.println("Could not parse " + nfe);
            seekBar.setVisibility(GONE);
        }
    }

    // Snaps the progress to one of three steps (start, 2x start, 4x start) and stores the resulting value
    private int setupProgressLabel(int startInt, int progress) {
        // Worked example with start 10: progress 0 to 9 gives 0 and stores 10, progress 10 to 19
        // gives 10 and stores 20, and progress 20 or more gives 30 and stores 40.
        int correctProg = 0;
        if(progress + startInt >= (startInt*2) && progress + startInt < (startInt*3)) {
            correctProg = startInt;
        } else if(progress + startInt >= (startInt*3)) {
            correctProg = (startInt*3);
        } else {
            correctProg = 0;
        }

        settingsDataSource.setValue(String.valueOf(correctProg + startInt));
        positionTextView.setText("Position every " + settingsDataSource.getValue() + " sec");

        return correctProg;
    }

    /**
     * Builds a fresh list of the control options inside a new dialog on each call. Picking an item
     * dismisses the dialog, stores that option's Data as the value and shows its text in the
     * field.
     */
    private void showListDialog()   {
        dialog = null;
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());

        final ListView modeList = new ListView(getContext());
        final ControlOptionListAdapter adapter = new ControlOptionListAdapter(getContext(), settingsDataSource.controlOptionList);
        modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                if(dialog.isShowing()) {
                    dialog.dismiss();
                }

                ControlOption option = (ControlOption) adapter.getItem(pos);
                settingsDataSource.setValue(option.Data);

                // The stored value doubles as a string resource name for the text shown.
                int resourceId = getContext().getResources().getIdentifier(settingsDataSource.getValue(), "string", "com.lorvatro.followitmaps");
                settingsEditText.setText(getContext().getString(resourceId));

                checkEdited();

            }
        });

        modeList.setAdapter(adapter);

        builderSingle.setView(modeList);

        dialog = builderSingle.create();
        dialog.show();
    }

    /**
     * Only the tappable-row type calls the listener; with none set, such taps are ignored.
     */
    public void setListener(UnitSettingsCellListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes "1" or "0", the same encoding setupSwitch reads.
        settingsDataSource.setValue(isChecked ? "1" : "0");

        checkEdited();
    }
}
