package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.BatteryManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.lorvatro.followitmaps.UI.Fragment.AddFriendFragment;
import com.lorvatro.followitmaps.UI.Fragment.AddUnitFragment;
import com.lorvatro.followitmaps.UI.Fragment.MapFragment;
import com.lorvatro.followitmaps.UI.Helper.LocationHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Map screen jobs: list and markers, tabs, views, menu, version check, refresh, selecting, location sharing. */
public class MapJobsTest extends AppTestBase {

    @Test
    public void loginFillsSortedListAndMarkersOfShownUnitsAndFriends() {
        // At 3.85 V the battery is at 50 %, the first level of the high icon.
        server.addPosition(105, 59.3220, 18.1204, 180, "3.85");
        MainActivity main = openMap();

        // Default order is alphabetical; the hidden boat stays in the list but gets no marker.
        assertEquals(Arrays.asList("Rex", "Sea Breeze", "Volvo"), rows(main));
        assertEquals(Arrays.asList("Rex", "Volvo", "Bob"), markerTitles(main));
        assertEquals(new LatLng(59.3431, 18.0849), marker(main, "Bob").getPosition());

        // The last row of each tab lies above the footer, in the split and in the list view.
        assertLastRowAboveFooter(main);
        click(main, R.id.friendsButton);
        assertLastRowAboveFooter(main);
        click(main, R.id.menuButton);
        click(main, R.id.listTextView);
        assertLastRowAboveFooter(main);
        click(main, R.id.unitsButton);
        assertLastRowAboveFooter(main);
        ImageView battery = row(main, "Sea Breeze").findViewById(R.id.batteryImageView);
        assertEquals(R.drawable.high_battery_50, shadowOf(battery.getDrawable()).getCreatedFromResId());

        // Recreated by the system (as after a configuration change), the screen loads again.
        MainActivity again = laidOutBeforeReply(() -> (MainActivity) controller(main).recreate().get());
        waitFor(() -> rows(again).equals(Arrays.asList("Rex", "Sea Breeze", "Volvo")));
        assertEquals(Arrays.asList("Rex", "Volvo", "Bob"), markerTitles(again));
    }

    @Test
    public void aLongListScrolledToItsEndInTheListViewShowsItsLastRowAboveTheFooter() {
        StandInServer.Unit volvo = server.unit(101);
        for (int i = 1; i <= 12; i++) {
            StandInServer.Unit u = new StandInServer.Unit();
            u.id = 300 + i;
            u.type = volvo.type;
            u.owner = volvo.owner;
            u.name = String.format("Tracker %02d", i);
            u.icon = volvo.icon;
            u.imei = "3560000000003" + (10 + i);
            u.sim = volvo.sim;
            u.power = volvo.power;
            u.gsm = volvo.gsm;
            u.regDate = volvo.regDate;
            u.settings.putAll(volvo.settings);
            server.units.put(u.id, u);
            server.addPosition(u.id, 59.3 + i / 100.0, 18.0, 0, "4.00");
        }
        MainActivity main = openMap();
        click(main, R.id.menuButton);
        click(main, R.id.listTextView);
        idle(Duration.ofSeconds(1));

        RecyclerView list = screen(main, MapFragment.class).findViewById(R.id.recylcerView);
        list.scrollBy(0, 100000);
        idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(14, list.getChildAdapterPosition(last));
        assertEquals("Volvo", text(last, R.id.titleTextView));
        assertAboveFooter(main, last);
    }

    @Test
    public void tabsSwitchListAndPlusTargetAndTheChoiceIsKept() throws Exception {
        MainActivity main = openMap();

        click(main, R.id.friendsButton);
        assertEquals(Arrays.asList("Bob"), rows(main));
        click(main, R.id.plusButton);
        assertTrue(screen(main, AddFriendFragment.class).isShown());
        assertEquals(string(R.string.add_friend_title), text(main.findViewById(R.id.headerTitleTextView)));
        main.onBackPressed();
        idle();

        // The next start opens on the friends tab.
        MainActivity next = laidOutBeforeReply(() -> launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(BaseHelper.KEY_SUCCESS_LOGIN, true)));
        waitFor(() -> rows(next).equals(Arrays.asList("Bob")));

        click(next, R.id.unitsButton);
        assertEquals(Arrays.asList("Rex", "Sea Breeze", "Volvo"), rows(next));
        click(next, R.id.plusButton);
        assertTrue(screen(next, AddUnitFragment.class).isShown());
        assertEquals(string(R.string.add_unit_title), text(next.findViewById(R.id.headerTitleTextView)));

        // With the friends tab kept, a start whose data cannot be loaded still adds a friend on plus.
        next.onBackPressed();
        click(next, R.id.friendsButton);
        breakConnections().close();
        MainActivity offline = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(BaseHelper.KEY_SUCCESS_LOGIN, true));
        waitFor(() -> string(R.string.invite_friend_error_details).equals(dialogMessage()));
        click(offline, R.id.plusButton);
        assertTrue(screen(offline, AddFriendFragment.class).isShown());
    }

    @Test
    public void menuOpensAndItsButtonsSizeMapAndList() {
        MainActivity main = openMap();
        View root = screen(main, MapFragment.class);
        View map = main.findViewById(R.id.mapView);
        View list = root.findViewById(R.id.recylcerView);
        View menu = main.findViewById(R.id.menu);
        int raised = -(menu.getHeight() + main.findViewById(R.id.mapFooter).getHeight());

        // After login the split shows all three rows under the map.
        int listHeight = 3 * BaseHelper.getHelper().dpToPx(40) + BaseHelper.getHelper().dpToPx(4);
        assertEquals(listHeight, list.getHeight());
        assertEquals(root.getHeight() - listHeight, map.getHeight());

        click(main, R.id.menuButton);
        idle(Duration.ofSeconds(1));
        assertEquals(raised, menu.getTranslationY(), 0.5);
        click(main, R.id.menuButton);
        idle(Duration.ofSeconds(1));
        assertEquals(0, menu.getTranslationY(), 0.5);

        click(main, R.id.menuButton);
        click(main, R.id.mapTextView);
        idle(Duration.ofSeconds(1));
        assertEquals(0, menu.getTranslationY(), 0.5);
        assertEquals(0, list.getHeight());
        assertEquals(root.getHeight(), map.getHeight());

        click(main, R.id.listTextView);
        idle(Duration.ofSeconds(1));
        assertEquals(0, map.getHeight());
        assertEquals(root.getHeight(), list.getHeight());

        click(main, R.id.mapAndListTextView);
        idle(Duration.ofSeconds(1));
        assertEquals(listHeight, list.getHeight());
        assertEquals(root.getHeight() - listHeight, map.getHeight());
    }

    @Test
    public void newVersionDialogShowsOnlyForNewerForcedActiveVersion() {
        StandInServer.Version version = server.versions.get(0);
        version.version = "1.3.0";
        MainActivity main = openMap();
        assertNull(dialogTitled(R.string.error_new_version_title)); // newer but not forced

        version.force = true;
        click(main, R.id.refreshButton);
        waitFor(() -> dialogTitled(R.string.error_new_version_title) != null);
        idle(Duration.ofSeconds(1));
        AlertDialog dialog = dialogTitled(R.string.error_new_version_title);
        assertEquals(string(R.string.error_new_version_description), shadowOf(dialog).getMessage().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && string(R.string.error_new_version_title).equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).count());

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
        assertNull(stored().getString("password", null));
    }

    @Test
    public void refreshReloadsFromServerAndWaitsForNextLocation() {
        MainActivity main = openMap();
        server.unit(101).name = "Saab";

        click(main, R.id.refreshButton);
        assertFalse(main.findViewById(R.id.refreshButton).isEnabled());
        waitFor(() -> rows(main).contains("Saab"));
        assertEquals(Arrays.asList("Rex", "Saab", "Sea Breeze"), rows(main));
        assertEquals(Arrays.asList("Rex", "Saab", "Bob"), markerTitles(main));
        assertFalse(main.findViewById(R.id.refreshButton).isEnabled());

        fix(main, 59.33, 18.06);
        assertTrue(main.findViewById(R.id.refreshButton).isEnabled());
    }

    @Test
    public void selectingRowOrMarker() {
        MainActivity main = openMap();
        GoogleMap map = map(main, MapFragment.class);

        // A tap between a list refresh and its layout has no row to select.
        View volvo = row(main, "Volvo");
        main.findViewById(R.id.unitsButton).performClick();
        click(volvo);
        assertFalse(selected(row(main, "Volvo")));

        click(row(main, "Volvo"));
        assertTrue(selected(row(main, "Volvo")));
        assertEquals(new LatLng(59.3365, 18.0502), map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0);

        // The hidden boat has no marker and cannot be selected.
        click(row(main, "Sea Breeze"));
        assertFalse(selected(row(main, "Sea Breeze")));
        assertEquals(new LatLng(59.3365, 18.0502), map.getCameraPosition().target);

        map.clickMarker(marker(main, "Rex"));
        idle();
        assertTrue(selected(row(main, "Rex")));
        assertFalse(selected(row(main, "Volvo")));

        // A friend's marker is selected in the friends list once that tab is shown.
        map.clickMarker(marker(main, "Bob"));
        idle();
        click(main, R.id.friendsButton);
        assertTrue(selected(row(main, "Bob")));

        // The own-position marker selects nothing and leaves the list as it is.
        fix(main, 59.33, 18.06);
        map.clickMarker(marker(main, "My position"));
        idle();
        assertFalse(main.isFinishing());
        assertTrue(selected(row(main, "Bob")));
    }

    @Test
    public void sharedLocationIsUploadedWithBatteryAndReturnedPositionsMoveMarkersAndRows() {
        MainActivity main = openMap();
        // Rex as loaded without a position object: the returned position is still taken.
        for (clsUnit unit : UnitHelper.getHelper().getUnits()) {
            if (unit.Name.equals("Rex")) {
                unit.Position = null;
            }
        }
        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        idle();
        server.addPosition(300, 59.40, 18.20, 90, "70");
        StandInServer.Pos rex = server.addPosition(200, 60.50, 19.00, 0, "4.15");

        fix(main, 59.33, 18.06);

        waitFor(() -> server.positionsOf(12).size() == 2);
        StandInServer.Pos mine = server.positionsOf(12).get(1);
        assertEquals(new LatLng(59.33, 18.06), new LatLng(mine.lat.doubleValue(), mine.lng.doubleValue()));
        assertEquals("42", mine.battery);
        assertEquals(new LatLng(59.33, 18.06), marker(main, "My position").getPosition());

        // Rex (200) and Bob (300) are matched by ObjectID above 127; the next upload asks for newer ones.
        waitFor(() -> marker(main, "Rex").getPosition().equals(new LatLng(60.50, 19.00)));
        assertEquals(new LatLng(59.40, 18.20), marker(main, "Bob").getPosition());
        assertEquals(rex.id, LocationHelper.trafficGPSID);

        // The rows show the new data when they are drawn again (here: switching tabs).
        click(main, R.id.friendsButton);
        float[] km = new float[1];
        Location.distanceBetween(59.33, 18.06, 59.40, 18.20, km);
        assertEquals(String.format("%.0f km", km[0] / 1000f), text(row(main, "Bob"), R.id.distanceTextView));
        click(main, R.id.unitsButton);
        ImageView battery = row(main, "Rex").findViewById(R.id.batteryImageView);
        assertEquals(R.drawable.fully_charged_battery_50, shadowOf(battery.getDrawable()).getCreatedFromResId());
    }

    // ---- helpers ----

    /**
     * Starts the map screen while the server holds its replies until the screen has been laid out,
     * as on a phone, where the first frame comes long before the network's answer. (Here frames run
     * only when the clock moves, and waitFor does not move it; the map screen sizes map and list
     * from the laid-out height when the data arrive, so an earlier answer would size both to 0.)
     */
    private MainActivity laidOutBeforeReply(Supplier<MainActivity> start) {
        synchronized (server) {
            MainActivity main = start.get();
            idle(Duration.ofMillis(100));
            return main;
        }
    }

    private void assertLastRowAboveFooter(MainActivity main) {
        idle(Duration.ofSeconds(1));
        List<View> cells = cells(main);
        assertAboveFooter(main, cells.get(cells.size() - 1));
    }

    private void assertAboveFooter(MainActivity main, View last) {
        int[] row = new int[2];
        int[] footer = new int[2];
        last.getLocationInWindow(row);
        main.findViewById(R.id.mapFooter).getLocationInWindow(footer);
        assertTrue(row[1] + last.getHeight() <= footer[1]);
    }

    private boolean selected(View cell) {
        return ((ColorDrawable) cell.findViewById(R.id.selectedView).getBackground()).getColor() != 0;
    }

    private Marker marker(MainActivity main, String title) {
        for (Marker m : map(main, MapFragment.class).getMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + title + " in " + markerTitles(main));
    }

    private AlertDialog dialogTitled(int title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && string(title).equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
}
