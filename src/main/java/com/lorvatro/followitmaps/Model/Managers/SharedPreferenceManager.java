/*
 * Singleton over app settings. The unit switch lives in the private file "mainPreference", while
 * sort order, map type and location sharing use the default shared preferences. The enums are
 * stored as the KEY_* strings, and readers map missing or unknown strings to a fallback.
 * setupWithContext must run before any accessor, and every setter writes synchronously with
 * commit.
 */
package com.lorvatro.followitmaps.Model.Managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceManager {

    private static final SharedPreferenceManager instance = new SharedPreferenceManager();

    public static final String KEY_MAIN_PREFERENCE_NAME = "mainPreference";

    public static final String KEY_UNITSWITCH = "unitSwitchPreference";

    public static final String KEY_UNIT_SORTING = "preference_unit_sorting";

    public static final String KEY_MAP_TYPE = "preference_map_type";

    public static final String KEY_SHARE_LOCATION = "preference_share_location";

    /**
     * Strings stored under KEY_UNIT_SORTING; getSortOrder compares against these exact values.
     */
    public static final String KEY_ALPHABETICAL = "Alphabetical";
    public static final String KEY_DATE = "Date";
    public static final String KEY_DISTANCE = "Distance";


    /**
     * Strings stored under KEY_MAP_TYPE; getMapType compares only against KEY_MAP_STANDARD.
     */
    public static final String KEY_MAP_STANDARD = "Standard";
    public static final String KEY_MAP_SATELLITE = "Satellite";


    public enum MAP_TYPE {
        MAP_TYPE_NORMAL,
        MAP_TYPE_SATELLITE
    }

    public enum UNIT_SORT_ORDER {
        UNIT_SORT_ORDER_DISTANCE,
        UNIT_SORT_ORDER_DATE,
        UNIT_SORT_ORDER_ALPHABETICAL
    }


    private Context context;

    private boolean unitSwitchSelected;

    public static SharedPreferenceManager getInstance() {
        return instance;
    }

    public void setupWithContext(Context context) {
        this.context = context;
    }

    public boolean isUnitSwitchSelected() {
        SharedPreferences preferences = context.getSharedPreferences(KEY_MAIN_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to true when the value has never been written.
        return preferences.getBoolean(KEY_UNITSWITCH, true);
    }

    public void setUnitSwitchSelected(boolean unitSwitchSelected) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_MAIN_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_UNITSWITCH, unitSwitchSelected);
        editor.commit();
    }

    public UNIT_SORT_ORDER getSortOrder() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as "", which falls through to alphabetical, so alphabetical is both
        // a stored value and the default.
        String sort = prefs.getString(KEY_UNIT_SORTING, "");
        if(sort.equals(KEY_DISTANCE)) {
           return UNIT_SORT_ORDER.UNIT_SORT_ORDER_DISTANCE;
        }
        else if(sort.equals(KEY_DATE)) {
            return UNIT_SORT_ORDER.UNIT_SORT_ORDER_DATE;
        }
        else {
            return UNIT_SORT_ORDER.UNIT_SORT_ORDER_ALPHABETICAL;
        }
    }

    public void setUnitSorting(UNIT_SORT_ORDER order) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Each enum constant is written as its string; the default branch writes nothing, but
        // commit still runs.
        switch(order) {
            case UNIT_SORT_ORDER_ALPHABETICAL:
                editor.putString(KEY_UNIT_SORTING,KEY_ALPHABETICAL);
                break;
            case UNIT_SORT_ORDER_DISTANCE:
                editor.putString(KEY_UNIT_SORTING,KEY_DISTANCE);
                break;
            case UNIT_SORT_ORDER_DATE:
                editor.putString(KEY_UNIT_SORTING,KEY_DATE);
                break;
            default:
                break;
        }

        editor.commit();
    }

    public void setMapType(MAP_TYPE type) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        switch(type) {
            case MAP_TYPE_NORMAL:
                editor.putString(KEY_MAP_TYPE,KEY_MAP_STANDARD);
                break;
            case MAP_TYPE_SATELLITE:
                editor.putString(KEY_MAP_TYPE,KEY_MAP_SATELLITE);
                break;
            default:
                break;
        }

        editor.commit();
    }

    public MAP_TYPE getMapType() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Anything other than "Standard", including a missing key, gives satellite, so a fresh
        // install shows the satellite map.
        String type = prefs.getString(KEY_MAP_TYPE, "");
        if(type.equals(KEY_MAP_STANDARD)) {
            return MAP_TYPE.MAP_TYPE_NORMAL;
        }
        return MAP_TYPE.MAP_TYPE_SATELLITE;
    }

    public boolean getLocationShared() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Location sharing is on until it is explicitly turned off.
        return prefs.getBoolean(KEY_SHARE_LOCATION,true);
    }

    public void setLocationShared(boolean shouldShare) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_SHARE_LOCATION,shouldShare);

        editor.commit();
    }

}
