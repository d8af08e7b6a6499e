package com.lorvatro.followitmaps.Model.DataSources;

import com.lorvatro.followitmaps.SOAP.TrackerService.clsControlTypeOptions;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsObjectProp;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

import java.util.ArrayList;

public class SettingsDataSource {

    // Control names as sent by the server
    public static final String UI_VIEW = "UIView";
    public static final String TEXTBOX = "Textbox";
    public static final String DROPDOWN = "Dropdown";
    public static final String SLIDER = "Slider";

    // Map keys
    public static final String KEY_NAME = "Name";
    public static final String KEY_SIM_NUMBER = "SIMNumber";
    public static final String KEY_SHOW_ON_MAP = "ShowOnMap";
    public static final String KEY_ACTIVE_DATE = "ActiveDate";
    public static final String KEY_ID_NUMBER = "IDNumber";
    public static final String KEY_GEOFENCE = "Geofence";
    public static final String KEY_DELETE = "Delete";
    public static final String INTERVAL = "INTERVAL";
    public static final String KEY_WEIGHT = "WEIGHT";

    private String name;
    private String displayText;
    private String value;

    public ControlType controlType;

    // Set only when this entry is backed by an object prop; otherwise values go to the unit
    public clsObjectProp objectProp;

    public clsUnit unit;

    public ArrayList<ControlOption> controlOptionList;

    public enum ControlType{
        CONTROL_TYPE_TEXTBOX,
        CONTROL_TYPE_DROPDOWN,
        CONTROL_TYPE_UIVIEW,
        CONTROL_TYPE_SLIDER,
        CONTROL_TYPE_RADIO,
        CONTROL_TYPE_LABEL,
        CONTROL_TYPE_UNKNOWN
    }

    /**
     * ControlName is matched case-sensitively. Any other name stays CONTROL_TYPE_UNKNOWN, so RADIO
     * and LABEL are never produced here.
     */
    public SettingsDataSource(clsObjectProp prop, clsUnit unit){

        this.unit = unit;

        // store the object prop
        this.objectProp = prop;

        ControlType type = ControlType.CONTROL_TYPE_UNKNOWN;

        if (prop.ControlName.equals(TEXTBOX))
            type = ControlType.CONTROL_TYPE_TEXTBOX;
        else if (prop.ControlName.equals(DROPDOWN))
            type = ControlType.CONTROL_TYPE_DROPDOWN;
        else if (prop.ControlName.equals(UI_VIEW))
            type = ControlType.CONTROL_TYPE_UIVIEW;
        else if (prop.ControlName.equals(SLIDER))
            type = ControlType.CONTROL_TYPE_SLIDER;

        this.name = prop.PropertyName;
        // Display text starts equal to the property name until setDisplayText changes it.
        this.displayText = prop.PropertyName;
        this.value = prop.Data;
        this.controlType = type;

        // With no options the list stays null rather than empty, so readers must check for null.
        if (prop.ControlTypeOptions != null){
            ArrayList<ControlOption> optionList = new ArrayList<>();
            for (clsControlTypeOptions controlOption : prop.ControlTypeOptions){
                ControlOption option = new ControlOption(controlOption.Data, controlOption.ID, controlOption.Ordinal);
                optionList.add(option);
            }

            this.controlOptionList = optionList;
        }
    }

    /**
     * objectProp stays null here, so setValue writes through to the unit fields.
     */
    public SettingsDataSource(String name, String displayText, String value, ControlType controlType, clsUnit unit){
        this.name = name;
        this.displayText = displayText;
        this.value = value;
        this.controlType = controlType;
        this.unit = unit;
    }

    /**
     * Getters and Setters
     */

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getValue() {
        return value;
    }

    /**
     * The local copy is always updated first, whichever backing store then receives the value.
     */
    public void setValue(String value) {
        // When we get a value back, store it up ready for our retrieve calls
        this.value = value;

        // If we have an object prop, store everything in it.  Otherwise store in the clsUnit
        if(objectProp != null){
            this.objectProp.Data = value;
        }else{
            modifyUnit(value);
        }
    }

    /**
     * ObjectProps have a value, clsUnits do not, so we need to set correct fields
     * @param value The new value to be set
     */
    private void modifyUnit(String value){
        // Only Name, ShowOnMap and SIMNumber reach the unit. Other names change just the local
        // value.
        if (name.equals(KEY_NAME)){
            this.unit.Name = value;
        } else if (name.equals(KEY_SHOW_ON_MAP)){
            // Text must parse as an integer, e.g. "1" sets IsShown to 1. Non-numeric text throws
            // NumberFormatException.
            this.unit.IsShown = Integer.valueOf(value);
        } else if (name.equals(KEY_SIM_NUMBER)){
            this.unit.Simnumber = value;
        }
    }

}
