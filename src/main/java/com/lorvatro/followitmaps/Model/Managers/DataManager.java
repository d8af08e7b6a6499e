/*
 * Process-wide singleton that keeps the unit type list in memory only. Nothing is persisted, and
 * getUnitTypes returns null until setUnitTypes has run.
 */
package com.lorvatro.followitmaps.Model.Managers;

import android.content.Context;

import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnitType;

public class DataManager {

    private static final DataManager instance = new DataManager();

    private Context context;

    private ArrayOfClsUnitType unitTypes;

    public static DataManager getInstance() {
        return instance;
    }

    public ArrayOfClsUnitType getUnitTypes() {
        return unitTypes;
    }

    public void setUnitTypes(ArrayOfClsUnitType typeList) {
        unitTypes = typeList;
    }
}
