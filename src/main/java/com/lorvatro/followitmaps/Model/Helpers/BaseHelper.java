/*
 * Shared helper reached through one static instance that holds a Context given by
 * setupWithContext. The credential, activity, pixel and stored-email methods all use that Context,
 * so setupWithContext must run before any of them. Login details go into SecurePreferences under
 * "username" and "password", and logout drops only the password. Units are sorted in place by the
 * order kept in SharedPreferenceManager, and checkVersion compares the first server version entry
 * with a fixed version string.
 */
package com.lorvatro.followitmaps.Model.Helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.lorvatro.followitmaps.Model.Managers.SharedPreferenceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfVersion;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.securepreferences.SecurePreferences;

import java.util.Collections;
import java.util.Comparator;

public class BaseHelper {

    /**
     * Null until setupWithContext runs; every method that reads it throws NullPointerException
     * before then.
     */
    private Context context;

    /**
     * Singleton Pattern
     * Create my own singleton
     * Allows me to control creation/destruction and access to my data
     */
    private static final BaseHelper instance = new BaseHelper();
    /**
     * Returns the same eagerly created instance for the whole process, so the context and version
     * fields are shared by all callers.
     */
    public static BaseHelper getHelper(){
        return instance;
    }

    public static final String KEY_SUCCESS_LOGIN = "SuccessLogin";
    /**
     * Static and starts at -1 until something assigns it.
     */
    public static int batteryLevel = -1;

    public Version version;
    public boolean startMapFetching;

    public void setupWithContext(Context context){
        this.context = context;
    }


    /**
     * commit() writes synchronously, so getStoredEmail sees the new username as soon as this
     * returns.
     */
    public void loginFinished(final String username, final String password){
        SharedPreferences prefs = new SecurePreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("username", username);
        editor.putString("password", password);
        editor.commit();
    }

    /**
     * Only the password is removed; the username stays, so getStoredEmail still returns it after
     * logout.
     */
    public void logout(){

        SharedPreferences prefs = new SecurePreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("password");
        editor.commit();
    }

    /**
     * The bgLogin flag travels in the extras under KEY_SUCCESS_LOGIN for the started activity to
     * read.
     */
    public void startMainActivity(boolean bgLogin){
        Intent intent = new Intent(context, MainActivity.class);

        Bundle b = new Bundle();
        b.putBoolean(KEY_SUCCESS_LOGIN, bgLogin);
        intent.putExtras(b);

        context.startActivity(intent);
    }

    /**
     * Location.distanceBetween writes the distance in metres into the first array slot, so a
     * one-element array is enough.
     */
    public float distanceBetweenCoordinates(LatLng pos1, LatLng pos2){

        float[] distArray = new float[1];

        Location.distanceBetween(pos1.latitude, pos1.longitude, pos2.latitude, pos2.longitude, distArray);

        return distArray[0];
    }





    /**
     * Working with Units
     */

    /***
     * Order all units as required
     * @param units
     */
    public void sortUnits(ArrayOfClsUnit units, final LatLng myPos){
        // Sort in the mode the user has chosen
        switch (SharedPreferenceManager.getInstance().getSortOrder()){
            case UNIT_SORT_ORDER_ALPHABETICAL:
                this.sortAlphabetical(units);
                break;
            case UNIT_SORT_ORDER_DATE:
                this.sortByDate(units);
                break;
            case UNIT_SORT_ORDER_DISTANCE:
                this.sortByDistance(units, myPos);
                break;
            // Any other sort order leaves the list as it was.
            default:
                break;
        }
    }

    private void sortAlphabetical(ArrayOfClsUnit units){
        Collections.sort(units, new Comparator<clsUnit>(){
            public int compare(clsUnit lhs, clsUnit rhs){
                // String.compareTo is case-sensitive, so "Zed" sorts before "apple"; a null Name
                // throws.
                return lhs.Name.compareTo(rhs.Name);
            }
        });
    }

    private void sortByDistance(ArrayOfClsUnit units, final LatLng myPos){
        Collections.sort(units, new Comparator<clsUnit>(){
            public int compare(clsUnit lhs, clsUnit rhs){
                return compareUnitsByDistance(lhs, rhs, myPos);
            }
        });
    }

    private void sortByDate(ArrayOfClsUnit units){
        Collections.sort(units, new Comparator<clsUnit>(){
            public int compare(clsUnit lhs, clsUnit rhs){
                // Comparing rhs to lhs reverses the order, so the most recent heartbeat comes
                // first.
                return rhs.Heartbeat.toDate().compareTo(lhs.Heartbeat.toDate());
            }
        });
    }

    /**
     * Ordering method
     */
    private int compareUnitsByDistance(clsUnit lhs, clsUnit rhs, LatLng myLoc){

        LatLng unit1Loc = new LatLng(lhs.Position.Lat.doubleValue(), lhs.Position.Lng.doubleValue());
        LatLng unit2Loc = new LatLng(rhs.Position.Lat.doubleValue(), rhs.Position.Lng.doubleValue());

        float distance1 = BaseHelper.getHelper().distanceBetweenCoordinates(myLoc, unit1Loc);
        float distance2 = BaseHelper.getHelper().distanceBetweenCoordinates(myLoc, unit2Loc);

        // Special Case, if both lat and Lng of lhs are 0's then modify the distance1.  Do same with rhs if required
        if (lhs.Position.Lat.intValue() == 0 && lhs.Position.Lng.intValue() == 0)
            distance1 = Float.MAX_VALUE;

        // intValue truncates, so any position with both coordinates between -1 and 1 counts as
        // zero; for example Lat 0.7, Lng -0.4 is pushed to the end with Float.MAX_VALUE.
        if (rhs.Position.Lat.intValue() == 0 && rhs.Position.Lng.intValue() == 0)
            distance2 = Float.MAX_VALUE;

        // Collections.sort is stable, so units at equal distance, including all zero-position
        // units, keep their previous relative order.
        return Float.compare(distance1, distance2);

    }

    public int dpToPx(int dp){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: density 2 (320 dpi) makes 10 dp 20 px.
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Checks version against the one returned by webservice
     * @param fetchedVersions
     * @return boolean
     */
    public boolean checkVersion(ArrayOfVersion fetchedVersions){

        // Default values in case we dont get anything from webservice
        String serverVersion = "1.0";
        // With an empty list both flags stay false and the method returns false.
        boolean forceUpdate = false;
        boolean isActiveVersion = false;

        // Grab the version we received from the server
        if (fetchedVersions.size() > 0){
            // Only the first entry is used; any further entries are ignored.
            com.lorvatro.followitmaps.SOAP.TrackerService.Version fetchedVersion = fetchedVersions.get(0);

            // A null ForceUpdate counts as no forced update.
            forceUpdate = (fetchedVersion.ForceUpdate == null) ? false : fetchedVersion.ForceUpdate;
            serverVersion = fetchedVersion.Version1;
            isActiveVersion = fetchedVersion.Active;
        }

        if (forceUpdate && isActiveVersion){
            // The version field is set only on this path, so it keeps its earlier value otherwise.
            this.version = new Version(serverVersion);

            Version prospectiveVersion = new Version("1.2.1");

            // Returns true only when compareTo yields exactly 1 for the server version against the
            // fixed "1.2.1"; the "1.0" default never reaches here because this branch needs a
            // fetched entry.
            return this.version.compareTo(prospectiveVersion) == 1;
        }

        return false;
    }

    /*
     * Retrieve Email from Secure Prefs
     * */
    public String getStoredEmail() {
        SharedPreferences prefs = new SecurePreferences(context);

        // Returns null when no username has been stored.
        return prefs.getString("username", null);
    }

}
