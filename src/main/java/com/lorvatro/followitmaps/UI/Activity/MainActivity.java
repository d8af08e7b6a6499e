/*
 * Hosts the app's single screen: a map fragment stays attached in the frame while every other
 * screen is added on top of it, with the screen below hidden rather than removed. Forward steps
 * come from the header buttons, the map's navigation listener and event-bus subscriptions; each
 * sets applicationState, the header title and icon visibility, then adds its fragment.
 * onBackPressed reads applicationState to undo exactly one step, removing the top fragment and
 * showing the one below, so every forward path must set the state its back step expects. The
 * activity also points the helper singletons at itself, listens for battery changes between
 * onStart and onStop, and re-logs in or logs out when a session token expires.
 */
package com.lorvatro.followitmaps.UI.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.Battery.BatteryBroadcastReceiver;
import com.lorvatro.followitmaps.Model.EventBus.DeleteSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.GeofenceSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.HistorySelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.ImageSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.LocationChangedEvent;
import com.lorvatro.followitmaps.Model.EventBus.LoggedInEvent;
import com.lorvatro.followitmaps.Model.EventBus.PasswordChangeSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.TokenExpiredEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitAddedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitDeletedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitEditedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitSettingsSelectedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.MapNavigationListener;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.Model.Managers.PushManager;
import com.lorvatro.followitmaps.Model.Managers.SharedPreferenceManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Fragment.AddFriendFragment;
import com.lorvatro.followitmaps.UI.Fragment.AddUnitFragment;
import com.lorvatro.followitmaps.UI.Fragment.ChangePasswordFragment;
import com.lorvatro.followitmaps.UI.Fragment.DeleteFragment;
import com.lorvatro.followitmaps.UI.Fragment.EditFriendFragment;
import com.lorvatro.followitmaps.UI.Fragment.EditUnitFragment;
import com.lorvatro.followitmaps.UI.Fragment.GeofenceFragment;
import com.lorvatro.followitmaps.UI.Fragment.HistoryFragment;
import com.lorvatro.followitmaps.UI.Fragment.ImageSelectionFragment;
import com.lorvatro.followitmaps.UI.Fragment.MapFragment;
import com.lorvatro.followitmaps.UI.Fragment.SettingsFragment;
import com.lorvatro.followitmaps.UI.Fragment.UnitSettingsFragment;
import com.securepreferences.SecurePreferences;
import com.squareup.otto.Subscribe;

public class MainActivity extends Activity {

    // UI COMPONENTS
    @InjectView(R.id.fragment)    FrameLayout frame;
    /**
     * Injected fields are package-visible, not private, so the view injector in the same package
     * can assign them and reset them to null.
     */
    @InjectView(R.id.settingsButton) Button settingsButton;
    @InjectView(R.id.headerTitleTextView)   TextView headerTitleTextView;
    @InjectView(R.id.refreshHolder) RelativeLayout refreshHolder;
    @InjectView(R.id.settingsHolder) RelativeLayout settingsHolder;
    @InjectView(R.id.refreshButton) Button refreshButton;
    @InjectView(R.id.refreshIcon) ImageView refreshIcon;
    @InjectView(R.id.saveButton) Button saveButton;

    //ENUMS
    private enum ApplicationState {
        APPLICATION_STATE_MAP, //Default state showing the map
        APPLICATION_STATE_SETTINGS,
        APPLICATION_STATE_ADD_UNIT,
        APPLICATION_STATE_CHANGE_PASSWORD,
        APPLICATION_STATE_ADD_FRIEND,
        APPLICATION_STATE_EDIT_FRIEND,
        APPLICATION_STATE_EDIT_UNIT,
        APPLICATION_STATE_IMAGE_SELECTION,
        APPLICATION_STATE_HISTORY,
        APPLICATION_STATE_UNIT_SETTINGS,
        APPLICATION_STATE_DELETE,
        APPLICATION_STATE_GEOFENCE};

    //Reference all the fragments
    private MapFragment mapFragment;
    /**
     * Each fragment is created once in setupFragments and reused every time its screen opens,
     * which is why several back steps call clear() on the fragment as they remove it.
     */
    private SettingsFragment settingsFragment;
    private ChangePasswordFragment changePasswordFragment;
    private AddUnitFragment addUnitFragment;
    private AddFriendFragment addFriendFragment;
    private EditFriendFragment editFriendFragment;
    private EditUnitFragment editUnitFragment;
    private ImageSelectionFragment imageSelectionFragment;
    private HistoryFragment historyFragment;
    private UnitSettingsFragment unitSettingsFragment;
    private DeleteFragment deleteFragment;
    private GeofenceFragment geofenceFragment;

    /**
     * Names the screen currently on top; onBackPressed switches on it, so it must change together
     * with every fragment added or removed.
     */
    private ApplicationState applicationState;
    /**
     * Created once in onCreate and registered only between onStart and onStop.
     */
    private BatteryBroadcastReceiver batteryBroadcastReceiver;

    /**
     * Order matters here: singletons get the context first, the layout is inflated and injected
     * before setupFragments writes the header title, and the map fragment is added before the
     * navigation listener is set on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: a recreated activity starts again from the map, as at
        // first creation, with the fragments and state that setupFragments makes.
        super.onCreate(null);

        //Give all the singletons a reference to the context
        ErrorManager.getInstance().setupWithContext(this);
        UnitHelper.getHelper().setupWithContext(this);
        BaseHelper.getHelper().setupWithContext(this);
        SharedPreferenceManager.getInstance().setupWithContext(this);

        PushManager.getInstance().registerPush(this);

        // Inflated by hand so the same root view can be passed to ButterKnife.inject.
        View contentView = getLayoutInflater().inflate(R.layout.activity_main, null);
        setContentView(contentView);

        //Inject the views with butterknife
        ButterKnife.inject(this, contentView);

        setupFragments();
        // The map fragment is the bottom of the stack and is never removed; other screens only
        // hide its view with INVISIBLE.
        getFragmentManager().beginTransaction().add(frame.getId(), mapFragment).commit();

        // The save button is shown through enableSaveButton and hidden again on leaving the
        // add-unit screen, so it starts hidden.
        disableSaveButton();

        // Both callbacks follow the same forward pattern: hide the map, set the state and title,
        // hide the refresh and settings icons, then add the fragment; the ADD_UNIT and ADD_FRIEND
        // back cases reverse these steps.
        mapFragment.setMapNavigationListener(new MapNavigationListener() {
            @Override
            public void addUnitSelected() {
                mapFragment.getView().setVisibility(View.INVISIBLE);
                applicationState = ApplicationState.APPLICATION_STATE_ADD_UNIT;

                headerTitleTextView.setText(getString(R.string.add_unit_title));

                setTopIconsVisible(false);

                addFragment(addUnitFragment);
            }

            @Override
            public void addFriendSelected() {
                mapFragment.getView().setVisibility(View.INVISIBLE);
                applicationState = ApplicationState.APPLICATION_STATE_ADD_FRIEND;

                headerTitleTextView.setText(getString(R.string.add_friend_title));

                setTopIconsVisible(false);

                addFragment(addFriendFragment);
            }
        });

        //Load the map data right away after a successful login
        boolean successLogin = getIntent().getExtras().getBoolean(BaseHelper.KEY_SUCCESS_LOGIN);

        // The launching intent must carry extras, since getExtras() is dereferenced above; a
        // missing KEY_SUCCESS_LOGIN reads as false and skips this load.
        if (successLogin && mapFragment != null) {
            mapFragment.onLoggedInEvent(new LoggedInEvent());
        }

        batteryBroadcastReceiver = new BatteryBroadcastReceiver();
    }

    /**
     * Runs on every return to the foreground: subscribes to the event bus, points the singletons
     * at this activity again and starts battery updates; onStop undoes the bus and receiver
     * registration, so the two must stay paired.
     */
    @Override
    protected void onStart(){
        super.onStart();

        EventBus.getInstance().register(this);

        //Give all the singletons a reference to the context
        ErrorManager.getInstance().setupWithContext(this);
        UnitHelper.getHelper().setupWithContext(this);
        BaseHelper.getHelper().setupWithContext(this);
        SharedPreferenceManager.getInstance().setupWithContext(this);

        //Battery level updates
        registerReceiver(batteryBroadcastReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        //Refresh the map if a fetch was requested
        if (BaseHelper.getHelper().startMapFetching) {
            // The flag is cleared before the load so one request leads to one fetch, even if
            // onStart runs again.
            BaseHelper.getHelper().startMapFetching = false;

            if (mapFragment != null) {
                mapFragment.onLoggedInEvent(new LoggedInEvent());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getInstance().unregister(this);

        // unregisterReceiver needs the registration made in onStart; calling it without a matching
        // registration throws.
        unregisterReceiver(batteryBroadcastReceiver);
    }

    /**
     * Creates every screen's fragment up front and puts the activity in the map state with the
     * upper-cased main title; it must run after ButterKnife.inject, since it writes
     * headerTitleTextView.
     */
    private void setupFragments() {
        //Setup home fragment
        mapFragment = new MapFragment();
        headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());
        applicationState = ApplicationState.APPLICATION_STATE_MAP;

        settingsFragment = new SettingsFragment();
        addUnitFragment = new AddUnitFragment();
        addFriendFragment = new AddFriendFragment();
        changePasswordFragment = new ChangePasswordFragment();
        editFriendFragment = new EditFriendFragment();
        editUnitFragment = new EditUnitFragment();
        historyFragment = new HistoryFragment();
        imageSelectionFragment = new ImageSelectionFragment();
        unitSettingsFragment = new UnitSettingsFragment();
        deleteFragment = new DeleteFragment();
        geofenceFragment = new GeofenceFragment();
    }

    /**
     * Back from SETTINGS reverses these steps: title, state, icons and map view, then removes
     * settingsFragment.
     */
    @OnClick(R.id.settingsButton)
    protected void settingsButtonPressed() {
        setTopIconsVisible(false);

        headerTitleTextView.setText(getString(R.string.settings_title));
        applicationState = ApplicationState.APPLICATION_STATE_SETTINGS;

        mapFragment.getView().setVisibility(View.INVISIBLE);

        addFragment(settingsFragment);
    }

    /**
     * Disables the button and greys its icon until onLocationChangedEvent turns it back on, so the
     * button can't start a second refresh while one is pending; the posted LoggedInEvent is the
     * same event onCreate hands to mapFragment.onLoggedInEvent to load map data.
     */
    @OnClick(R.id.refreshButton)
    protected void refreshButtonPressed() {
        refreshButton.setEnabled(false);

        refreshIcon.setColorFilter(Color.GRAY);

        EventBus.getInstance().post(new LoggedInEvent());
    }

    /**
     * Save applies to the add-unit screen only; it delegates to addUnitFragment.save().
     */
    @OnClick(R.id.saveButton)
    protected void saveButtonPressed() {
        addUnitFragment.save();
    }

    //region - Private helpers -
    private void addFragment(Fragment fragmentToAdd) {
        // Uses add, not replace: the fragment below stays attached and the caller hides its view,
        // so going back only needs that view made visible again and this fragment removed.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(frame.getId(),fragmentToAdd);
        fragmentTransaction.commit();
    }

    private void removeFragment(Fragment fragmentToRemove) {
        // Removal has no transition animation, unlike addFragment's open transition.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragmentToRemove);
        fragmentTransaction.commit();
    }

    /**
     * Undoes one forward step per press, chosen by applicationState: restore the screen below
     * (title, state, icons, view visibility), then remove the top fragment; a new state needs its
     * own case here, or back does nothing in it.
     */
    @Override
    public void onBackPressed() {
        switch(applicationState) {
            case APPLICATION_STATE_MAP:


                // On the map, back asks before leaving; OK finishes the activity through the
                // default back handling and then logs out, while cancel just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.main_logout))
                        .setMessage(getString(R.string.main_logout_details))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.super.onBackPressed();

                                BaseHelper.getHelper().logout();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            case APPLICATION_STATE_SETTINGS:
                headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());
                applicationState = ApplicationState.APPLICATION_STATE_MAP;
                setTopIconsVisible(true);
                mapFragment.getView().setVisibility(View.VISIBLE);
                removeFragment(settingsFragment);
                break;
            case APPLICATION_STATE_ADD_UNIT:
                headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());
                applicationState = ApplicationState.APPLICATION_STATE_MAP;
                setTopIconsVisible(true);
                mapFragment.getView().setVisibility(View.VISIBLE);
                removeFragment(addUnitFragment);
                // Hides save again, as in onCreate, then clears the add-unit fragment for its next
                // use.
                disableSaveButton();
                addUnitFragment.clear();
                break;
            // Password change is opened from settings, so back returns to settings, not the map,
            // and the header icons stay hidden.
            case APPLICATION_STATE_CHANGE_PASSWORD:
                headerTitleTextView.setText(getString(R.string.settings_title));
                applicationState = ApplicationState.APPLICATION_STATE_SETTINGS;
                settingsFragment.getView().setVisibility(View.VISIBLE);
                changePasswordFragment.clear();
                removeFragment(changePasswordFragment);
                break;
            case APPLICATION_STATE_ADD_FRIEND:
                headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());
                applicationState = ApplicationState.APPLICATION_STATE_MAP;
                mapFragment.getView().setVisibility(View.VISIBLE);
                setTopIconsVisible(true);
                removeFragment(addFriendFragment);
                addFriendFragment.clear();
                break;
            // The title is not set here because opening the edit screen left it unchanged; after
            // the fragment is removed, checkUnitEdited sends any edit to the server.
            case APPLICATION_STATE_EDIT_FRIEND: {
                applicationState = ApplicationState.APPLICATION_STATE_MAP;
                mapFragment.getView().setVisibility(View.VISIBLE);
                setTopIconsVisible(true);
                removeFragment(editFriendFragment);

                checkUnitEdited();
            } break;
            case APPLICATION_STATE_EDIT_UNIT: {
                applicationState = ApplicationState.APPLICATION_STATE_MAP;
                mapFragment.getView().setVisibility(View.VISIBLE);
                setTopIconsVisible(true);
                removeFragment(editUnitFragment);

                checkUnitEdited();
            } break;
            // Image selection returns to an edit screen picked by UnitHelper's friend-edit flag;
            // either way that edit fragment is reloaded before the image fragment is removed.
            case APPLICATION_STATE_IMAGE_SELECTION:
                if (UnitHelper.getHelper().isAppIsInFriendEditState()) {
                    applicationState = ApplicationState.APPLICATION_STATE_EDIT_FRIEND;
                    editFriendFragment.getView().setVisibility(View.VISIBLE);
                    editFriendFragment.reload();

                    headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());

                    removeFragment(imageSelectionFragment);
                } else {
                    applicationState = ApplicationState.APPLICATION_STATE_EDIT_UNIT;
                    editUnitFragment.getView().setVisibility(View.VISIBLE);
                    editUnitFragment.reload();

                    headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());

                    removeFragment(imageSelectionFragment);
                }
                break;
            // History is opened only over the unit edit screen (onHistorySelectedEvent hides
            // editUnitFragment), so back always returns there.
            case APPLICATION_STATE_HISTORY:
                applicationState = ApplicationState.APPLICATION_STATE_EDIT_UNIT;
                editUnitFragment.getView().setVisibility(View.VISIBLE);

                headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());

                historyFragment.deleteHistory();
                removeFragment(historyFragment);
                break;
            // Same choice as IMAGE_SELECTION: the friend-edit flag picks which edit screen is
            // shown and reloaded.
            case APPLICATION_STATE_UNIT_SETTINGS:
                if (UnitHelper.getHelper().isAppIsInFriendEditState()) {
                    applicationState = ApplicationState.APPLICATION_STATE_EDIT_FRIEND;
                    editFriendFragment.getView().setVisibility(View.VISIBLE);
                    editFriendFragment.reload();

                    headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());

                    removeFragment(unitSettingsFragment);
                } else {
                    applicationState = ApplicationState.APPLICATION_STATE_EDIT_UNIT;
                    editUnitFragment.getView().setVisibility(View.VISIBLE);
                    editUnitFragment.reload();

                    headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());

                    removeFragment(unitSettingsFragment);
                }
                break;
            // Delete and geofence both sit on top of unit settings, so back restores that screen
            // and its upper-cased title.
            case APPLICATION_STATE_DELETE:
                applicationState = ApplicationState.APPLICATION_STATE_UNIT_SETTINGS;
                unitSettingsFragment.getView().setVisibility(View.VISIBLE);

                headerTitleTextView.setText(getString(R.string.unit_settings_title).toUpperCase());
                deleteFragment.clear();
                removeFragment(deleteFragment);
                break;
            case APPLICATION_STATE_GEOFENCE:
                applicationState = ApplicationState.APPLICATION_STATE_UNIT_SETTINGS;
                unitSettingsFragment.getView().setVisibility(View.VISIBLE);

                headerTitleTextView.setText(getString(R.string.unit_settings_title).toUpperCase());
                geofenceFragment.clear();
                removeFragment(geofenceFragment);
                break;
        }
    }

    /**
     * Scans friends first and then units for a set Edited flag, so an edited unit wins over an
     * edited friend. The edit is posted on the event bus at once, then sent to the server as a
     * friend or unit update; on failure an error is shown and a LoggedInEvent is posted, the same
     * event refresh uses. With nothing marked, nothing is sent.
     */
    private void checkUnitEdited(){
        //If several units are marked as edited, only the last one found is used

        //Check for edited friends
        clsUnit unitEdited = null;

        for (clsUnit friend : UnitHelper.getHelper().getFriends()) {
            if (friend.Edited) {
                unitEdited = friend;
            }
        }

        for (clsUnit unit : UnitHelper.getHelper().getUnits()) {
            if (unit.Edited) {
                unitEdited = unit;
            }
        }

        if (unitEdited != null) {
            EventBus.getInstance().post(new UnitEditedEvent(unitEdited));

            if (UnitHelper.getHelper().isFriend(unitEdited)) {
                SOAPServiceManager.getInstance().updateFriend(unitEdited, new ISOAPResult<Boolean>() {
                    @Override
                    public void onFinished(Boolean unitUpdatedSuccessfully) {
                        if (!unitUpdatedSuccessfully) {
                            ErrorManager.getInstance().showErrorWithTitle(R.string.error_update_unit, R.string.error_update_unit_details);
                            EventBus.getInstance().post(new LoggedInEvent());
                        }
                    }
                });

            } else {
                SOAPServiceManager.getInstance().updateUnit(unitEdited, new ISOAPResult<Boolean>() {
                    @Override
                    public void onFinished(Boolean unitUpdatedSuccessfully) {
                        if (!unitUpdatedSuccessfully) {
                            ErrorManager.getInstance().showErrorWithTitle(R.string.error_update_unit, R.string.error_update_unit_details);
                            EventBus.getInstance().post(new LoggedInEvent());
                        }
                    }
                });
            }
        }
    }

    public void enableSaveButton() {
        saveButton.setVisibility(View.VISIBLE);
    }

    public void disableSaveButton() {
        saveButton.setVisibility(View.GONE);
    }

    /**
     * Hidden refresh uses GONE, so its holder gives up its space, while settings uses INVISIBLE
     * and keeps its place in the header; the Boolean is unboxed, so it must not be null.
     */
    private void setTopIconsVisible(Boolean visible) {
        if (visible) {
            refreshHolder.setVisibility(View.VISIBLE);
            settingsHolder.setVisibility(View.VISIBLE);
        } else {
            refreshHolder.setVisibility(View.GONE);
            settingsHolder.setVisibility(View.INVISIBLE);
        }
    }

    //endregion

    //region - EVENTS -
    @Subscribe
    public void onUnitSelectedEvent(UnitSelectedEvent unitSelectedEvent) {
        // isFriend decides between the friend and unit edit screens, and the chosen fragment is
        // set up with the unit before it is added.
        setTopIconsVisible(false);
        mapFragment.getView().setVisibility(View.INVISIBLE);

        if (UnitHelper.getHelper().isFriend(unitSelectedEvent.unit)) {
            applicationState = ApplicationState.APPLICATION_STATE_EDIT_FRIEND;

            editFriendFragment.setupWithUnit(unitSelectedEvent.unit);
            addFragment(editFriendFragment);
        } else {
            applicationState = ApplicationState.APPLICATION_STATE_EDIT_UNIT;

            editUnitFragment.setupWithUnit(unitSelectedEvent.unit);
            addFragment(editUnitFragment);
        }
    }

    /**
     * Hides the edit screen below by ObjectTypeID: 1 or 7 hides editFriendFragment, any other
     * value hides editUnitFragment; for example a unit with ObjectTypeID 7 hides the friend edit
     * screen.
     */
    @Subscribe
    public void onImageSelectedEvent(ImageSelectedEvent imageSelectedEvent) {
        if (imageSelectedEvent.unit.ObjectTypeID != 1 && imageSelectedEvent.unit.ObjectTypeID != 7) {
            editUnitFragment.getView().setVisibility(View.INVISIBLE);
        } else {
            editFriendFragment.getView().setVisibility(View.INVISIBLE);
        }

        applicationState = ApplicationState.APPLICATION_STATE_IMAGE_SELECTION;
        imageSelectionFragment.setupWithUnit(imageSelectedEvent.unit);

        addFragment(imageSelectionFragment);

        headerTitleTextView.setText(getString(R.string.image_selection_title));
    }

    /**
     * The history screen gets the map's last known location and the unit before it is added; back
     * deletes that history again.
     */
    @Subscribe
    public void onHistorySelectedEvent(HistorySelectedEvent historySelectedEvent) {
        editUnitFragment.getView().setVisibility(View.INVISIBLE);
        applicationState = ApplicationState.APPLICATION_STATE_HISTORY;
        historyFragment.setLastKnownLocation(mapFragment.getLastKnownLocation());
        historyFragment.setUnit(historySelectedEvent.unit);

        addFragment(historyFragment);

        headerTitleTextView.setText(getString(R.string.history_title).toUpperCase());
    }

    /**
     * Unit settings can open over either edit screen, so isFriend picks which one to hide; back
     * uses the friend-edit flag to pick which to show.
     */
    @Subscribe
    public void onUnitSettingsSelectedEvent(UnitSettingsSelectedEvent unitSettingsSelectedEvent) {
        if (UnitHelper.getHelper().isFriend(unitSettingsSelectedEvent.unit)) {
            editFriendFragment.getView().setVisibility(View.INVISIBLE);
        } else {
            editUnitFragment.getView().setVisibility(View.INVISIBLE);
        }

        applicationState = ApplicationState.APPLICATION_STATE_UNIT_SETTINGS;
        unitSettingsFragment.setupWithUnit(unitSettingsSelectedEvent.unit);

        addFragment(unitSettingsFragment);

        headerTitleTextView.setText(getString(R.string.unit_settings_title).toUpperCase());
    }

    /**
     * Delete and geofence both open over unit settings and hide its view.
     */
    @Subscribe
    public void onDeleteSelectedEvent(DeleteSelectedEvent deleteSelectedEvent) {
        unitSettingsFragment.getView().setVisibility(View.INVISIBLE);
        applicationState = ApplicationState.APPLICATION_STATE_DELETE;
        deleteFragment.setupWithUnit(deleteSelectedEvent.unit);

        addFragment(deleteFragment);

        headerTitleTextView.setText(getString(R.string.delete_title));
    }

    @Subscribe
    public void onGeofenceSelectedEvent(GeofenceSelectedEvent geofenceSelectedEvent) {
        unitSettingsFragment.getView().setVisibility(View.INVISIBLE);
        applicationState = ApplicationState.APPLICATION_STATE_GEOFENCE;
        geofenceFragment.setUnit(geofenceSelectedEvent.unit);

        addFragment(geofenceFragment);

        headerTitleTextView.setText(getString(R.string.geofence_title));
    }

    /**
     * A deletion returns straight to the map state, title, icons and map view, then drops the
     * delete, unit settings and edit fragments in one go; isFriend on the deleted unit picks which
     * edit fragment to remove.
     */
    @Subscribe
    public void onUnitDeletedEvent(UnitDeletedEvent unitDeletedEvent) {
        headerTitleTextView.setText(getString(R.string.main_title).toUpperCase());
        applicationState = ApplicationState.APPLICATION_STATE_MAP;
        setTopIconsVisible(true);
        mapFragment.getView().setVisibility(View.VISIBLE);

        // Remove the whole chain of fragments
        deleteFragment.clear();
        removeFragment(deleteFragment);
        removeFragment(unitSettingsFragment);

        if (UnitHelper.getHelper().isFriend(unitDeletedEvent.unit)) {
            removeFragment(editFriendFragment);
        } else {
            removeFragment(editUnitFragment);
        }
    }

    /**
     * Opens over settings and keeps the header icons hidden that settings already hid.
     */
    @Subscribe
    public void onPasswordChangeSelected(PasswordChangeSelectedEvent passwordChangeSelectedEvent) {
        headerTitleTextView.setText(getString(R.string.change_password_title));
        applicationState = ApplicationState.APPLICATION_STATE_CHANGE_PASSWORD;

        settingsFragment.getView().setVisibility(View.INVISIBLE);

        addFragment(changePasswordFragment);
    }

    @Subscribe
    public void onLocationChangedEvent(LocationChangedEvent locationChangedEvent) {
        //Re-enable the refresh button
        refreshButton.setEnabled(true);
        // White is the normal icon colour; refreshButtonPressed greys it while the button is
        // disabled.
        refreshIcon.setColorFilter(Color.WHITE);
    }

    /**
     * Leaving the add-unit screen reuses its back step, which hides save and calls
     * addUnitFragment.clear(); this relies on applicationState being ADD_UNIT when the event
     * arrives, as from another state onBackPressed runs that state's step instead.
     */
    @Subscribe
    public void onUnitAddedEvent(UnitAddedEvent unitAddedEvent) {
        onBackPressed();
    }

    @Subscribe
    public void onTokenExpiredEvent(TokenExpiredEvent tokenExpiredEvent) {
        //Encrypted preferences.
        SharedPreferences securePrefs = new SecurePreferences(this);

        // Either key missing means no stored login, which leads straight to logoutUser.
        String username = securePrefs.getString("username", null);
        String password = securePrefs.getString("password", null);

        //Try to log in again with the stored credentials
        if (username != null && password != null) {
            SOAPServiceManager.getInstance().loginWithUsernameAndPassword(username, password, new ISOAPResult<Boolean>() {
                @Override
                public void onFinished(Boolean success) {
                    // TRUE shows a toast, FALSE logs out, and a null result does nothing, leaving
                    // the session as it is.
                    if (Boolean.TRUE.equals(success)) {
                        Toast.makeText(MainActivity.this,"Session reconnected", Toast.LENGTH_LONG ).show();
                    } else if (success != null) {
                        logoutUser();
                    }
                }
            });

        } else {
            logoutUser();
        }
    }

    /**
     * Shows the session-expired message, clears the login through BaseHelper and finishes this
     * activity.
     */
    private void logoutUser() {
        Toast.makeText(this, getString(R.string.error_session_expired), Toast.LENGTH_LONG).show();

        BaseHelper.getHelper().logout();
        finish();
    }

    //endregion
}
