/*
 * Runs the main map screen: a MapView above a RecyclerView list of either units or friends, a
 * units/friends tab switch, and a menu that slides up over the footer. onCreateView inflates and
 * binds the views, then builds the map, list and location helpers. onStart registers on the event
 * bus, so data arrives through onLoggedInEvent: it fetches the main record over SOAP, waits for
 * the map, fills the shared UnitHelper lists, draws markers and the list, and then replays the
 * saved tab and the half split. Later bus events re-sort or refresh the list and reapply the
 * split. The fields mapState, menuState, listHalfVisible, units, friends and selectedUnit carry
 * state between these handlers.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.LoggedInEvent;
import com.lorvatro.followitmaps.Model.EventBus.MapMarkerSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.MapReadyEvent;
import com.lorvatro.followitmaps.Model.EventBus.MapTypeChangedEvent;
import com.lorvatro.followitmaps.Model.EventBus.SortingChangedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitAddedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitDeletedEvent;
import com.lorvatro.followitmaps.Model.EventBus.UnitEditedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Listeners.MapNavigationListener;
import com.lorvatro.followitmaps.Model.Managers.DataManager;
import com.lorvatro.followitmaps.Model.Managers.SharedPreferenceManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnit;
import com.lorvatro.followitmaps.SOAP.TrackerService.MainClass;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Helper.AnimationHelper;
import com.lorvatro.followitmaps.UI.Helper.LocationHelper;
import com.lorvatro.followitmaps.UI.Helper.MapHelper;
import com.lorvatro.followitmaps.UI.Helper.UnitRecyclerViewHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Subscribe;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MapFragment extends Fragment {
    @InjectView(R.id.segmentedControl) SegmentedGroup segmentedControl;
    @InjectView(R.id.unitsButton) RadioButton unitsButton;
    @InjectView(R.id.friendsButton) RadioButton friendsButton;
    @InjectView(R.id.plusImageView) ImageView plusImageView;
    @InjectView(R.id.menu) LinearLayout menu;
    @InjectView(R.id.mapFooter) LinearLayout mapFooter;
    @InjectView(R.id.recylcerView) RecyclerView recyclerView;

    private MapHelper mapHelper;
    private UnitRecyclerViewHelper unitRecyclerViewHelper;
    private LocationHelper locationHelper;

    /**
     * Decides whether the plus button adds a unit or a friend; set by the tab handlers and by the
     * saved tab in onCreateView.
     */
    private MapState mapState;
    private MapNavigationListener mapNavigationListener;
    private LoadingFragment loadingFragment;

    private MapView _mapView;

    private enum MenuState {
        MENU_STATE_OPEN,
        MENU_STATE_CLOSED
    }

    /**
     * True only after the half split was applied, and cleared by the map-only and list-only
     * choices; tab switches and unit events reapply the split only while it is true.
     */
    private boolean listHalfVisible = false;

    /**
     * Tracks whether the menu is raised; the view handlers force it closed after sliding the menu
     * down.
     */
    public MenuState menuState = MenuState.MENU_STATE_CLOSED;

    public void setMenuState(MenuState menuState) {
        this.menuState = menuState;
    }

    public enum MapState {
        MAP_STATE_UNIT,
        MAP_STATE_FRIENDS
    }

    /**
     * Passed to MapHelper.setupWithMap as the camera zoom.
     */
    private final int CAMERA_ZOOM = 15;

    /**
     * Filled by a marker tap, handed to the list on the next tab switch, then cleared.
     */
    private clsUnit selectedUnit;
    /**
     * Both lists stay null until the first successful login result assigns them from the main
     * record.
     */
    private ArrayOfClsUnit units;
    private ArrayOfClsUnit friends;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here; the fragment system attaches the returned view.
        final View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding has to come before recyclerView and the buttons are used below.
        ButterKnife.inject(this, rootView);

        _mapView = (MapView)rootView.findViewById(R.id.mapView);
        // MapView needs its lifecycle forwarded, starting with onCreate and the saved state.
        _mapView.onCreate(savedInstanceState);

        // Defaults to units, and is switched to friends below when that tab was saved.
        mapState = MapState.MAP_STATE_UNIT;

        unitRecyclerViewHelper = new UnitRecyclerViewHelper(getActivity());
        unitRecyclerViewHelper.setupWithRecyclerView(recyclerView);

        mapHelper = new MapHelper(getActivity());
        mapHelper.setupWithMap(_mapView, CAMERA_ZOOM);

        locationHelper = new LocationHelper(getActivity());

        // setChecked restores only the checked look and does not call the click handlers, so
        // mapState follows the saved tab here and the colours are unset until a tab press or the
        // login result.
        if (SharedPreferenceManager.getInstance().isUnitSwitchSelected())
            unitsButton.setChecked(true);
        else {
            friendsButton.setChecked(true);
            mapState = MapState.MAP_STATE_FRIENDS;
        }

        // Kept across view recreation; onLoggedInEvent replaces it with a new instance anyway.
        if (loadingFragment == null) {
            loadingFragment = new LoadingFragment();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment only receives bus events between onStart and onStop.
        EventBus.getInstance().register(this);
        mapHelper.start();
        locationHelper.start();
    }

    @Override
    public void onStop() {
        // Unregistered before the map and location helpers stop, so no bus handler reaches them
        // once they are stopped.
        EventBus.getInstance().unregister(this);
        super.onStop();
        mapHelper.stop();
        locationHelper.stop();
    }

    @Override
    public void onResume() {
        // The map helper is resumed before the fragment's own onResume.
        mapHelper.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapHelper.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapHelper.onLowMemory();
    }

    /**
     * Does nothing until setMapNavigationListener has been called; otherwise mapState picks which
     * add flow starts.
     */
    @OnClick(R.id.plusButton) protected void plusButtonPressed() {
        if (mapNavigationListener != null) {
            if (mapState == MapState.MAP_STATE_UNIT) {
                mapNavigationListener.addUnitSelected();
            } else {
                mapNavigationListener.addFriendSelected();
            }
        }
    }

    /**
     * Highlights the units tab, swaps the plus icon, reloads the list with units and the last
     * selected unit, then forgets that selection. Saves the choice that onCreateView and the login
     * result read back. Reapplies the split because the new list's row count changes its height.
     */
    @OnClick(R.id.unitsButton) protected void unitsButtonPressed() {
        mapState = MapState.MAP_STATE_UNIT;
        unitsButton.setTextColor(getResources().getColor(R.color.navigation_bar_color));
        friendsButton.setTextColor(Color.WHITE);
        plusImageView.setImageResource(R.drawable.plus_white);
        unitRecyclerViewHelper.refresh(units, locationHelper.lastLocation(), selectedUnit);
        selectedUnit = null;
        UnitHelper.getHelper().setAppIsInFriendEditState(false);
        SharedPreferenceManager.getInstance().setUnitSwitchSelected(true);
        if (listHalfVisible) {
            mapAndListTextViewPressed();
        }
    }

    @OnClick(R.id.friendsButton) protected void friendsButtonPressed() {
        mapState = MapState.MAP_STATE_FRIENDS;
        friendsButton.setTextColor(getResources().getColor(R.color.navigation_bar_color));
        unitsButton.setTextColor(Color.WHITE);
        plusImageView.setImageResource(R.drawable.add_user_icon);
        // friends can still be null here if no login result has arrived yet.
        unitRecyclerViewHelper.refresh(friends, locationHelper.lastLocation(), selectedUnit);
        selectedUnit = null;
        UnitHelper.getHelper().setAppIsInFriendEditState(true);
        SharedPreferenceManager.getInstance().setUnitSwitchSelected(false);
        if (listHalfVisible) {
            mapAndListTextViewPressed();
        }
    }

    @OnClick(R.id.menuButton) protected void menuButtonPressed() {
        updateMenuState();
    }

    /**
     * Shows only the map: the list animates to height 0 while the map jumps straight to the full
     * fragment height.
     */
    @OnClick(R.id.mapTextView) protected void mapTextViewPressed() {
        if (menuState == MenuState.MENU_STATE_OPEN) {
            animateMenuOut();
        }
        menuState = MenuState.MENU_STATE_CLOSED;
        AnimationHelper.animateViewToState(recyclerView, 0);
        AnimationHelper.setViewHeight(_mapView, getView().getHeight());
        listHalfVisible = false;
    }

    /**
     * Shows only the list: the map animates to height 0 and the list grows to the full fragment
     * height.
     */
    @OnClick(R.id.listTextView) protected void listTextViewPressed() {
        if (menuState == MenuState.MENU_STATE_OPEN) {
            animateMenuOut();
        }
        menuState = MenuState.MENU_STATE_CLOSED;
        AnimationHelper.animateViewToState(_mapView, 0);
        AnimationHelper.animateViewToState(recyclerView, getView().getHeight());
        listHalfVisible = false;
    }

    /**
     * Splits the screen, giving the list at most half and the map the rest. Example: measured
     * height 1000, 3 rows of 100 px, so listHeight 300 < 500 and difference 200, less dpToPx(4),
     * say 8 → 192. The list animates to 500 − 192 = 308 and the map is set to 692. At 5 or more
     * rows difference stays 0 and both get 500. With 0 rows difference is 500 and the 4 dp is not
     * subtracted, so the list gets 0 and the map gets all of it.
     */
    @OnClick(R.id.mapAndListTextView) protected void mapAndListTextViewPressed() {
        if (menuState == MenuState.MENU_STATE_OPEN) {
            animateMenuOut();
        }
        menuState = MenuState.MENU_STATE_CLOSED;

        int listHeight = unitRecyclerViewHelper.getCount() * unitRecyclerViewHelper.getItemHeight();
        int difference = 0;
        if (listHeight < (getView().getMeasuredHeight() / 2)) {
            difference = (getView().getMeasuredHeight() / 2) - listHeight;
            if (unitRecyclerViewHelper.getCount() != 0) {
                difference -= BaseHelper.getHelper().dpToPx(4);
            }
        }

        AnimationHelper.animateViewToState(recyclerView, (getView().getHeight() / 2) - difference);
        AnimationHelper.setViewHeight(_mapView, (getView().getHeight() / 2) + difference);
        listHalfVisible = true;
    }


    /**
     * Toggles the menu between raised and lowered, animating first and then recording the new
     * state.
     */
    public void updateMenuState() {
        if (menuState == MenuState.MENU_STATE_CLOSED) {
            animateMenuIn();
            menuState = MenuState.MENU_STATE_OPEN;
        } else {
            animateMenuOut();
            menuState = MenuState.MENU_STATE_CLOSED;
        }
    }

    /**
     * Always starts from the fully raised offset, whatever the menu's current translation is.
     */
    public void animateMenuOut() {
        // Slide the menu back down into place, slowly decelerating
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(menu, "translationY",
                -(menu.getHeight() + mapFooter.getHeight()),
                0);

        translateAnimation.setDuration(600);
        // A factor above 1 gives a stronger ease-out than the default deceleration.
        translateAnimation.setInterpolator(new DecelerateInterpolator(3));
        translateAnimation.start();
    }

    /**
     * Raises the menu by its own height plus the footer's, so it ends up fully above the footer.
     */
    public void animateMenuIn() {
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(menu, "translationY",
                0,
                -(menu.getHeight() + mapFooter.getHeight()));

        translateAnimation.setDuration(600);
        translateAnimation.setInterpolator(new DecelerateInterpolator(3));
        translateAnimation.start();
    }

    // Listener

    public void setMapNavigationListener(MapNavigationListener mapNavigationListener) {
        this.mapNavigationListener = mapNavigationListener;
    }

    /**
     * Maps the stored preference onto the GoogleMap constant; a stored value other than these two
     * leaves the map type unchanged.
     */
    private void setupMapType() {
        switch (SharedPreferenceManager.getInstance().getMapType()) {
            case MAP_TYPE_NORMAL: {
                mapHelper.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            }
            case MAP_TYPE_SATELLITE: {
                mapHelper.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            }
        }
    }

    /** Event Bus **/

    @Subscribe
    public void onLoggedInEvent(LoggedInEvent event) {
        // Shows a fresh loading dialog, then fetches the main record asynchronously. The result is
        // handled only once the map is available, so markers are never added before the map
        // exists.
        BaseHelper.getHelper().startMapFetching = false;
        loadingFragment = new LoadingFragment();
        loadingFragment.show(getFragmentManager(), "");

        SOAPServiceManager.getInstance().getMain(new ISOAPResult<MainClass>() {
            @Override
            public void onFinished(final MainClass main) {
                mapHelper.mapAvailable(new MapHelper.MapReadyListener() {
                    @Override
                    public void onMapReady() {
                        // Nothing is left to fill once the user has left the screen.
                        if (getActivity() == null) {
                            return;
                        }
                        // If dismissing throws, the dialog view, if any, is hidden and the
                        // reference dropped instead.
                        try {
                            loadingFragment.dismissAllowingStateLoss();
                        } catch (Exception e) {
                            if (loadingFragment.getView() != null) {
                                loadingFragment.getView().setVisibility(View.GONE);
                            }
                            loadingFragment = null;
                        }

                        if (main != null) {
                            // The old lists and markers are cleared before the new ones are filled
                            // in.
                            UnitHelper.getHelper().setFriends(null);
                            UnitHelper.getHelper().setUnits(null);

                            if (mapHelper != null)
                                mapHelper.clearMap();

                            // When the version check fails, the user is offered only OK, which
                            // logs out and closes the activity; the data below still loads
                            // meanwhile.
                            if (BaseHelper.getHelper().checkVersion(main.Version)) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(getActivity().getString(R.string.error_new_version_title))
                                        .setMessage(getActivity().getString(R.string.error_new_version_description))
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                BaseHelper.getHelper().logout();
                                                getActivity().finish();
                                            }
                                        })
                                        .show();
                            }

                            units = main.Units;
                            friends = main.Friends;

                            UnitHelper.getHelper().setUnitTypes(main.UnitTypes);
                            UnitHelper.getHelper().setUnits(units);
                            UnitHelper.getHelper().setFriends(friends);

                            // Without a location fix, sorting is done relative to 0,0 and no
                            // own-position marker is drawn.
                            LatLng pos = new LatLng(0, 0);
                            if (locationHelper.lastLocation() != null) {
                                pos = new LatLng(locationHelper.lastLocation().getLatitude(), locationHelper.lastLocation().getLongitude());
                                mapHelper.addMyPosition(pos);
                            }

                            BaseHelper.getHelper().sortUnits(friends, pos);
                            BaseHelper.getHelper().sortUnits(units, pos);

                            setupMapType();

                            DataManager.getInstance().setUnitTypes(main.UnitTypes);

                            // Units are shown first; the tab replay below reloads the list with
                            // whichever tab was saved.
                            unitRecyclerViewHelper.refresh(units, locationHelper.lastLocation(), null);

                            // Markers for both units and friends go on the map whichever tab is
                            // active, skipping entries that have no position.
                            for (clsUnit unit : units) {
                                if (unit.Position != null)
                                    mapHelper.addUnitToMap(unit, false);
                            }

                            for (clsUnit unit : friends) {
                                if (unit.Position != null)
                                    mapHelper.addUnitToMap(unit, false);
                            }

                            // Replaying the tab press applies the text colours and plus icon that
                            // onCreateView leaves unset.
                            if (SharedPreferenceManager.getInstance().isUnitSwitchSelected()) {
                                unitsButtonPressed();
                            } else {
                                friendsButtonPressed();
                            }
                            // After every successful login the screen ends up in the half split.
                            mapAndListTextViewPressed();
                        } else {
                            // A null main record leaves the existing lists and markers as they
                            // were and only shows an error.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getActivity().getString(R.string.invite_friend_error))
                                    .setMessage(getActivity().getString(R.string.invite_friend_error_details))
                                    .setPositiveButton(android.R.string.ok, null).show();
                        }
                    }
                });
            }
        });
    }

    @Subscribe
    public void onMapMarkerSelectedEvent(MapMarkerSelectedEvent event) {
        // The selection is also kept for the next tab switch, which passes it to the list.
        selectedUnit = event.unit;
        unitRecyclerViewHelper.setUnitSelected(event.unit);
    }

    /**
     * Row count may have changed, so a shown split is recomputed after refreshing.
     */
    @Subscribe
    public void onUnitsEditedEvent(UnitEditedEvent event) {
        unitRecyclerViewHelper.refresh();
        if (listHalfVisible) {
            mapAndListTextViewPressed();
        }
    }

    @Subscribe
    public void onUnitDeletedEvent(UnitDeletedEvent event) {
        // Row count may have shrunk, so a shown split is recomputed.
        unitRecyclerViewHelper.refresh();
        if (listHalfVisible) {
            mapAndListTextViewPressed();
        }
    }

    @Subscribe
    public void onUnitAddedEvent(UnitAddedEvent event) {
        // Row count may have grown, so a shown split is recomputed.
        unitRecyclerViewHelper.refresh();
        if (listHalfVisible) {
            mapAndListTextViewPressed();
        }
    }

    @Subscribe
    public void onSortingChangedEvent(SortingChangedEvent event) {
        // Uses the same 0,0 fallback as the login result when there is no fix, then refreshes the
        // list from the helper's current contents.
        LatLng pos = new LatLng(0, 0);
        Location lastLocation = locationHelper.lastLocation();
        if (lastLocation != null) {
            pos = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        BaseHelper.getHelper().sortUnits(friends, pos);
        BaseHelper.getHelper().sortUnits(units, pos);
        unitRecyclerViewHelper.refresh();
    }

    @Subscribe
    public void onMapTypeChangedEvent(MapTypeChangedEvent event) {
        setupMapType();
    }

    @Subscribe
    public void onMapReadyEvent(MapReadyEvent event) {
        // Reapplies the stored map type once the map reports it is ready.
        setupMapType();
    }

    /**
     * May return null when no location fix is known yet, as the checks above allow for.
     */
    public Location getLastKnownLocation() {
        return locationHelper.lastLocation();
    }
}
