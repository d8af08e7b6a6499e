/*
 * Singleton that holds the unit and friend lists loaded from the tracker service and turns unit
 * fields into drawable resource IDs for battery, satellite, reception, unit and arrow icons. Every
 * resource lookup goes through the Context stored by setupWithContext, so that call must come
 * before any icon method. refreshUnits merges pulled positions into both stored lists by ObjectID,
 * raises the shared LocationHelper.trafficGPSID to the largest ID seen, and then posts
 * UnitsRefreshedEvent. The list setters drop units without an ObjectTypeID, in place.
 */
package com.lorvatro.followitmaps.Model.Helpers;

import android.content.Context;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.UnitsRefreshedEvent;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnitType;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsObjectProp;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Helper.LocationHelper;

import java.util.Iterator;

public class UnitHelper {
    private static final UnitHelper instance = new UnitHelper();

    private Context context;

    private ArrayOfClsUnit units;
    private ArrayOfClsUnit friends;
    private ArrayOfClsUnitType unitTypes;

    private boolean appIsInFriendEditState;

    public static UnitHelper getHelper() {
        return instance;
    }

    public void setupWithContext(Context con) {
        context = con;
    }

    /**
     * Object types 1 and 7 count as friends; a null type ID is checked before unboxing and is
     * never a friend.
     */
    public boolean isFriend(clsUnit unit) {
        return unit.ObjectTypeID != null && (unit.ObjectTypeID == 1 || unit.ObjectTypeID == 7);
    }

    /**
     * Returns null for friend types 1 and 7; for other units it reads Power as a voltage and picks
     * an icon. A missing or unparseable Power leaves batLevel at 0.
     */
    public BatteryState getBatteryForUnit(clsUnit selectedUnit) {
        int iconResource;
        double batLevel = 0;
        if (selectedUnit.Power != null) {
            try {
                batLevel = Double.parseDouble(selectedUnit.Power);
            } catch (NumberFormatException e) {
            }
        }
        BatteryState state = null;
        if (!(selectedUnit.ObjectTypeID == 1 || selectedUnit.ObjectTypeID == 7)) {
            String bat = null;
            // No reading, or a voltage below 3.5, gives the charge icon, and the state keeps the
            // raw level (0 when Power is null).
            if (selectedUnit.Power == null) {
                bat = "charge_battery_50";
            } else if (!(selectedUnit.ObjectTypeID == 1 || selectedUnit.ObjectTypeID == 7) && batLevel < 3.5) {
                bat = "charge_battery_50";
            } else if ((selectedUnit.ObjectTypeID == 1 || selectedUnit.ObjectTypeID == 7) || !(batLevel > 4.2)) {
                if (!(selectedUnit.ObjectTypeID == 1 || selectedUnit.ObjectTypeID == 7)) {
                    // Maps 3.5–4.2 linearly onto 0–100; for example 3.85 gives 0.35 / 0.7 * 100 =
                    // 50, which picks the high icon.
                    batLevel = (batLevel - 3.5) / (4.2 - 3.5) * 100;
                }
                if (batLevel >= 75) {
                    bat = "fully_charged_battery_50";
                }
                if (batLevel >= 50 && batLevel < 75) {
                    bat = "high_battery_50";
                }
                if (batLevel >= 25 && batLevel < 50) {
                    bat = "medium_battery_50";
                }
                if (batLevel < 25) {
                    bat = "low_battery_50";
                }
            } else {
                // Above 4.2 the full icon is used and the unscaled voltage, such as 4.3, is stored
                // in the state rather than a percent.
                bat = "fully_charged_battery_50";
            }

            // getIdentifier returns 0 when no drawable of that name exists in the package.
            iconResource = context.getResources().getIdentifier(bat, "drawable", "com.lorvatro.followitmaps");
            state = new BatteryState(iconResource, batLevel);
        }
        return state;
    }

    public int getSatelliteResource(clsUnit selUnit) {
        String icon;

        // Buckets by satellite count: 0 gives the x icon, 1–2 gives 25, 3–4 gives 50, 5–6 gives 75
        // and 7 or more gives 100; a negative count falls through to the 0 icon.
        if (selUnit.Position.Sats == 0) {
            icon = "satellite2_sending_signal_blue_x_50";

        } else if (selUnit.Position.Sats > 0 && selUnit.Position.Sats < 3) {
            icon = "satellite2_sending_signal_blue_25_50";

        } else if (selUnit.Position.Sats > 2 && selUnit.Position.Sats < 5) {
            icon = "satellite2_sending_signal_blue_50_50";

        } else if (selUnit.Position.Sats > 4 && selUnit.Position.Sats < 7) {
            icon = "satellite2_sending_signal_blue_75_50";

        } else if (selUnit.Position.Sats > 6) {
            icon = "satellite2_sending_signal_blue_100_50";
        } else {
            icon = "satellite2_sending_signal_blue_0_50";

        }
        return context.getResources().getIdentifier(icon, "drawable", "com.lorvatro.followitmaps");
    }

    public int getReceptionResource(clsUnit selUnit) {
        String icon = "";

        // inverted GSM signal scaled to 0-100
        int gsmSignal = (int) (100 - selUnit.GSMSignal * 3.2258);

        // The cast truncates toward zero; for example GSMSignal 10 gives 100 - 32.258 = 67.74, so
        // 67 and the 75 icon, and 31 gives 0.0002, so 0. A result outside 0–100 matches no branch
        // and the name stays "".
        if (gsmSignal == 0) {
            icon = "reception_0_blue_50";
        } else if (gsmSignal > 0 && gsmSignal < 25) {
            icon = "reception_25_blue_50";
        } else if (gsmSignal >= 25 && gsmSignal < 50) {
            icon = "reception_50_blue_50";
        } else if (gsmSignal >= 50 && gsmSignal < 75) {
            icon = "reception_75_blue_50";
        } else if (gsmSignal >= 75 && gsmSignal <= 100) {
            icon = "reception_100_blue_50";
        }

        return context.getResources().getIdentifier(icon, "drawable", "com.lorvatro.followitmaps");
    }

    public int getIconResourceForUnit(clsUnit unit) {
        String icon = unit.Icon;
        if (icon == null) {
            icon = "device";
        }
        // Drawable names use underscores, so the server's hyphens are converted; for example
        // "car-red" becomes "car_red". A null Icon falls back to "device".
        icon = icon.replace("-", "_");
        return context.getResources().getIdentifier(icon, "drawable", "com.lorvatro.followitmaps");
    }

    public boolean isAppIsInFriendEditState() {
        return appIsInFriendEditState;
    }

    public void setAppIsInFriendEditState(boolean appIsInFriendEditState) {
        this.appIsInFriendEditState = appIsInFriendEditState;
    }

    public boolean hasValidLocation(clsUnit u) {
        // A coordinate whose integer part is 0 counts as no fix, so a latitude of 0.5 is treated
        // as invalid too.
        return (u.Position != null && u.Position.Lat.intValue() != 0 && u.Position.Lng.intValue() != 0);
    }

    public boolean hasValidLocation(clsPullPosition position) {
        // Same rule as the unit overload, but the position must not be null.
        return (position.Lat.intValue() != 0 && position.Lng.intValue() != 0);
    }

    public void refreshUnits(ArrayOfClsPullPosition positions) {
        // Either list may not be loaded yet; only loaded lists are updated, and the event is
        // posted in every case.
        if (units != null) {
            updateUnitPositions(positions, units);
        }
        if (friends != null) {
            updateUnitPositions(positions, friends);
        }
        EventBus.getInstance().post(new UnitsRefreshedEvent());
    }

    private void updateUnitPositions(ArrayOfClsPullPosition positions, ArrayOfClsUnit units) {
        // Each pulled position updates every unit in the list with an equal ObjectID, and the
        // largest TrafficGPSID seen is kept in the static LocationHelper field.
        for (clsPullPosition pos : positions) {

            for (clsUnit unit : units) {
                if (unit.ObjectID.equals(pos.ObjectID)) {
                    if (pos.TrafficGPSID > LocationHelper.trafficGPSID) {
                        LocationHelper.trafficGPSID = pos.TrafficGPSID.intValue();
                    }
                    updateUnitWithPos(pos, unit);
                }
            }
        }
    }

    private void updateUnitWithPos(clsPullPosition pos, clsUnit unit) {
        // Battery and heartbeat are copied even without a fix; position fields change only when
        // both coordinates are nonzero, so the last known position survives a zero fix.
        unit.Power = pos.Battery;
        unit.Heartbeat = pos.EventDate;
        if (pos.Lat.intValue() != 0 && pos.Lng.intValue() != 0) {
            if (unit.Position == null) {
                // The position object is created on first use so that a unit without one can
                // receive coordinates.
                unit.Position = new clsPosition();
            }
            unit.Position.Battery = pos.Battery;
            unit.Position.Course = pos.Course;
            unit.Position.EventDate = pos.EventDate;
            unit.Position.Lat = pos.Lat;
            unit.Position.Lng = pos.Lng;
            unit.Position.Icon = pos.Icon;
            unit.Position.Speed = pos.Speed;
            unit.Position.TrafficGPSID = pos.TrafficGPSID;
            unit.Position.Sats = pos.Sats;
        }
    }

    public int resourceForArrow(clsPullPosition clusterPos) {
        // Returns -1 when there is no icon name; otherwise it builds "arrow_" + icon with hyphens
        // as underscores and lowercased, for example "N-E" becomes "arrow_n_e", and 0 if no
        // drawable matches.
        int iconResource = -1;
        if (clusterPos.Icon != null) {
            String arrowImg = ("arrow_" + clusterPos.Icon).replace("-", "_").toLowerCase();
            iconResource = context.getResources().getIdentifier(arrowImg, "drawable", "com.lorvatro.followitmaps");
        }
        return iconResource;
    }

    public String valueForGeofence(clsUnit selUnit) {
        String retVal = null;

        // Returns the Data of the first "Geofence" property, or null if the unit has none.
        for (clsObjectProp prop : selUnit.Settings) {
            if (prop.PropertyName.equals("Geofence")) {
                retVal = prop.Data;
                break;
            }
        }

        return retVal;
    }

    public void setValueForGeofence(clsUnit unit, String geofence) {
        // Overwrites every "Geofence" property, not just the first; if none exists, nothing is
        // added.
        for (clsObjectProp prop : unit.Settings) {
            if (prop.PropertyName.equals("Geofence")) {
                prop.Data = geofence;
            }
        }
    }

    public ArrayOfClsUnit getUnits() {
        return units;
    }

    public void setUnits(ArrayOfClsUnit units) {
        // Keeps the given list object itself and removes units with a null ObjectTypeID through
        // the iterator, so the caller's list shrinks too and iteration stays valid.
        this.units = units;
        if (this.units != null) {
            Iterator<clsUnit> iterator = this.units.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().ObjectTypeID == null) {
                    iterator.remove();
                }
            }
        }
    }

    public ArrayOfClsUnit getFriends() {
        return friends;
    }

    public void setFriends(ArrayOfClsUnit friends) {
        // Same in-place filtering as setUnits, applied to the friend list.
        this.friends = friends;
        if (this.friends != null) {
            Iterator<clsUnit> iterator = this.friends.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().ObjectTypeID == null) {
                    iterator.remove();
                }
            }
        }
    }

    public ArrayOfClsUnitType getUnitTypes() {
        return unitTypes;
    }

    public void setUnitTypes(ArrayOfClsUnitType unitTypes) {
        this.unitTypes = unitTypes;
    }
}
