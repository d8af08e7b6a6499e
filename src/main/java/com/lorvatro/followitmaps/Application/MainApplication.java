package com.lorvatro.followitmaps.Application;

import android.app.Application;

import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;

/**
 * Cheap way to init variable on app start
 */
public class MainApplication extends Application
{
    /**
     * Runs once per process start, so friend edit state never survives a restart.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        UnitHelper.getHelper().setAppIsInFriendEditState(false);
    }
}
