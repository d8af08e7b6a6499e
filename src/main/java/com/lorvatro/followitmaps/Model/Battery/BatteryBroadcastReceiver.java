package com.lorvatro.followitmaps.Model.Battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;

/**
 * Receives ACTION_BATTERY_CHANGED and keeps the device's battery level, in percent (0-100), in
 * BaseHelper.batteryLevel.
 */
public class BatteryBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // An intent without level or scale leaves the last known level.
        if (level >= 0 && scale > 0) {
            BaseHelper.batteryLevel = level * 100 / scale;
        }
    }
}
