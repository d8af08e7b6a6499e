package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsObjectProp;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.lorvatro.followitmaps.UI.Fragment.EditFriendFragment;
import com.lorvatro.followitmaps.UI.Fragment.EditUnitFragment;
import com.lorvatro.followitmaps.UI.Fragment.GeofenceFragment;
import com.lorvatro.followitmaps.UI.Fragment.ImageSelectionFragment;
import com.lorvatro.followitmaps.UI.Fragment.MapFragment;
import com.lorvatro.followitmaps.UI.Fragment.UnitSettingsFragment;

import java.time.Duration;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Issue 6, jobs 1-5: editing a unit or a friend, its icon, its settings and its geofence. */
public class UnitEditJobsTest extends AppTestBase {

    @Test
    public void editUnitShowsTheUnitAndSendsTheSecureSwitchOnBack() {
        MainActivity main = openMap();
        select(main, "Volvo");

        View edit = screen(main, EditUnitFragment.class);
        assertEquals("Volvo", text(edit, R.id.nameTextView));
        assertEquals(drawable("car"), drawableOf(edit, R.id.profileImageView));
        assertEquals("Lat: 59.34 Lng: 18.05", text(edit, R.id.positionTextView));
        // The date row ends with the hour and minute of the stored position at index 2, in the
        // local zone. Building the expected text the same way keeps the check independent of the
        // machine's time zone.
        String lastHeartbeat = server.positionsOf(101).get(2).date.atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("HH:mm"));
        assertTrue(text(edit, R.id.dateTextView).endsWith(lastHeartbeat));
        assertEquals("79 %", text(edit, R.id.batteryPercentTextView));
        assertEquals(drawable("fully_charged_battery_50"), drawableOf(edit, R.id.batteryImageView));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.signalLayout).getVisibility());
        assertEquals(drawable("satellite2_sending_signal_blue_100_50"), drawableOf(edit, R.id.GPSImageView));
        assertEquals(drawable("reception_75_blue_50"), drawableOf(edit, R.id.GSMImageView));
        Switch secure = edit.findViewById(R.id.secureSwitch);
        // The switch starts off, matching the unit's "OFF" anchor value on the server.
        assertFalse(secure.isChecked());

        // The switch change is sent after going back. The server's anchor turns to "ON", and the
        // map list then shows a lock icon on that row.
        click(secure);
        main.onBackPressed();
        waitFor(() -> "ON".equals(server.unit(101).anchor));
        assertTrue(screen(main, MapFragment.class).isShown());
        assertEquals(View.VISIBLE, row(main, "Volvo").findViewById(R.id.lockImageView).getVisibility());

        // The next unit opens with its own switch, not the one left on the last visit.
        select(main, "Rex");
        assertFalse(((Switch) screen(main, EditUnitFragment.class).findViewById(R.id.secureSwitch)).isChecked());
    }

    @Test
    public void editFriendSendsTheChangedIconOnBack() {
        // A friend with id 13 and one stored position is put on the server before the app opens,
        // so it is in the friends list from the start.
        StandInServer.Friend carl = new StandInServer.Friend();
        carl.name = "Carl";
        carl.icon = "friend";
        server.account("anna@example.com").friends.put(13, carl);
        server.addPosition(13, 59.35, 18.09, 0, "60");
        MainActivity main = openMap();
        click(main, R.id.friendsButton);

        // Each friend edited in turn is the one sent.
        select(main, "Carl");
        click(screen(main, EditFriendFragment.class).findViewById(R.id.imageSelectionLayout));
        settle();
        pickIcon(main, "person");
        main.onBackPressed();
        // Waiting on this object works because the server's friends map holds this same instance.
        waitFor(() -> "person".equals(carl.icon));
        select(main, "Bob");

        View edit = screen(main, EditFriendFragment.class);
        assertEquals("Bob", text(edit, R.id.nameTextView));
        assertEquals(drawable("friend"), drawableOf(edit, R.id.profileImageView));
        assertEquals("Lat: 59.34 Lng: 18.08", text(edit, R.id.positionTextView));

        click(edit.findViewById(R.id.imageSelectionLayout));
        settle();
        pickIcon(main, "person");
        // The editor shows the newly picked icon at once, from the local change, before anything
        // is sent.
        assertEquals(drawable("person"), drawableOf(screen(main, EditFriendFragment.class), R.id.profileImageView));

        main.onBackPressed();
        // The friend with id 300 must get the new icon after going back, which shows that the
        // editor sends the friend it is showing, not the one edited first.
        waitFor(() -> "person".equals(server.account("anna@example.com").friends.get(300).icon));
        assertTrue(screen(main, MapFragment.class).isShown());
    }

    @Test
    public void editsTheServerRefusesShowTheUpdateErrorAndReloadItsData() {
        MainActivity main = openMap();
        // Volvo was given away elsewhere.
        server.unit(101).owner = "bob@example.com";
        select(main, "Volvo");
        // The server refuses the change, so the update error appears, the unit leaves the list
        // after the reload, and the server's anchor stays "OFF".
        click(screen(main, EditUnitFragment.class).findViewById(R.id.secureSwitch));
        main.onBackPressed();
        waitFor(() -> string(R.string.error_update_unit_details).equals(dialogMessage()));
        waitFor(() -> !rows(main).contains("Volvo"));
        assertEquals("OFF", server.unit(101).anchor);

        // Bob ended the friendship elsewhere.
        click(main, R.id.friendsButton);
        select(main, "Bob");
        // The friendship is cleared only after the editor has opened, so the icon change is
        // refused when it is sent on back.
        server.account("anna@example.com").friends.clear();
        click(screen(main, EditFriendFragment.class).findViewById(R.id.imageSelectionLayout));
        settle();
        pickIcon(main, "person");
        latestDialog().dismiss();
        main.onBackPressed();
        waitFor(() -> string(R.string.error_update_unit_details).equals(dialogMessage()));
        // The reload after the refusal leaves the friends list empty.
        waitFor(() -> rows(main).isEmpty());
    }

    @Test
    public void chooseIconShowsTheTypesIconsAndSetsThePickedOne() {
        MainActivity main = openMap();
        select(main, "Volvo");
        click(screen(main, EditUnitFragment.class).findViewById(R.id.imageSelectionLayout));
        settle();

        ViewGroup grid = screen(main, ImageSelectionFragment.class).findViewById(R.id.recylcerView);
        List<Integer> shown = new ArrayList<>();
        // Icons are read in grid order, so the expected list fixes both which icons this unit type
        // offers and their order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(drawableOf(grid.getChildAt(i), R.id.backgroundImage));
        }
        assertEquals(Arrays.asList(drawable("car"), drawable("truck"), drawable("motorbike"), drawable("device")), shown);

        pickIcon(main, "truck");
        clsUnit volvo = unit("Volvo");
        // Picking sets the icon name on the local unit and flags it edited. The server is not
        // checked here.
        assertEquals("truck", volvo.Icon);
        assertTrue(volvo.Edited);
        assertEquals(drawable("truck"), drawableOf(screen(main, EditUnitFragment.class), R.id.profileImageView));
    }

    @Test
    public void unitSettingsListTheRowsAndSendTheEditsWhenTheEditorIsLeft() {
        MainActivity main = openMap();
        // The unit has a marker at the start and must lose it once its "Show on map" switch is
        // turned off below.
        assertTrue(markerTitles(main).contains("Rex"));
        select(main, "Rex");
        click(screen(main, EditUnitFragment.class).findViewById(R.id.settingsLayout));
        settle();

        View settings = screen(main, UnitSettingsFragment.class);
        ViewGroup rows = settings.findViewById(R.id.settingsContainer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.nameTextView);
            // The slider row hides its name text, so it is recorded as "(slider)" and the list
            // still shows each row's position.
            names.add(name.getVisibility() == View.VISIBLE ? name.getText().toString() : "(slider)");
        }
        // The indices used below rely on this order: 0 name, 1 SIM, 2 show-on-map switch, 3 ID, 4
        // active since, 5 interval slider, 6 weight, 7 mode, 8 geofence, 9 delete.
        assertEquals(Arrays.asList("Name", "SIM number", "Show on map", "ID number", "Active since", "(slider)",
                "Weight", "Mode", "Geofence", "Delete unit"), names);
        assertEquals("Rex", text(rows.getChildAt(0), R.id.settingsEditText));
        assertEquals("+46701000200", text(rows.getChildAt(1), R.id.settingsEditText));
        assertTrue(((Switch) rows.getChildAt(2).findViewById(R.id.settingsSwitch)).isChecked());
        assertEquals("356000000000200", text(rows.getChildAt(3), R.id.settingsEditText));
        assertEquals(server.unit(200).regDate.atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")), text(rows.getChildAt(4), R.id.settingsEditText));
        assertEquals("Position every 30 sec", text(rows.getChildAt(5), R.id.positionTextView));
        assertEquals("0", text(rows.getChildAt(6), R.id.settingsEditText));
        assertEquals("Normal", text(rows.getChildAt(7), R.id.settingsEditText));

        ((TextView) rows.getChildAt(0).findViewById(R.id.settingsEditText)).setText("Rexy");
        // Setting the text fires the row's listener at once, renaming the local unit and flagging
        // it, so it is now found under the new name.
        assertTrue(unit("Rexy").Edited);
        ((SeekBar) rows.getChildAt(5).findViewById(R.id.seekBar)).setProgress(0);
        // Slider progress is counted up from the minimum. Progress 0 gives 15 sec, so the earlier
        // 30 sec was progress 15.
        assertEquals("Position every 15 sec", text(rows.getChildAt(5), R.id.positionTextView));
        ((TextView) rows.getChildAt(6).findViewById(R.id.settingsEditText)).setText("12");
        click(rows.getChildAt(7));
        settle();
        // The mode dialog's list is found by walking its decor view, and item 1 is the "Eco"
        // option.
        ListView options = find(latestDialog().getWindow().getDecorView(), ListView.class);
        options.performItemClick(options.getChildAt(1), 1, 1);
        idle();
        assertEquals("Eco", text(rows.getChildAt(7), R.id.settingsEditText));
        click(rows.getChildAt(2).findViewById(R.id.settingsSwitch));

        // The first back leaves settings for the unit editor, which already shows the new name
        // while the edits wait unsent.
        main.onBackPressed();
        settle();
        assertTrue(screen(main, EditUnitFragment.class).isShown());
        assertEquals("Rexy", text(screen(main, EditUnitFragment.class), R.id.nameTextView));
        assertTrue(unit("Rexy").Edited);
        // The second back leaves the editor and sends every edit: hidden from the map, the new
        // name, interval 15, weight 12 and mode "Eco".
        main.onBackPressed();
        waitFor(() -> server.unit(200).isShown == 0);
        assertEquals("Rexy", server.unit(200).name);
        assertEquals("15", server.unit(200).settings.get("INTERVAL"));
        assertEquals("12", server.unit(200).settings.get("WEIGHT"));
        assertEquals("Eco", server.unit(200).settings.get("MODE"));
        settle();
        // After the reload the unit has no marker under either name, because it was hidden.
        assertFalse(markerTitles(main).contains("Rex"));
        assertFalse(markerTitles(main).contains("Rexy"));
        row(main, "Rexy");

        // A second visit, to another unit, marks nothing edited when nothing is touched.
        select(main, "Volvo");
        click(screen(main, EditUnitFragment.class).findViewById(R.id.settingsLayout));
        settle();
        assertEquals("Volvo", text(screen(main, UnitSettingsFragment.class).findViewById(R.id.settingsContainer), R.id.settingsEditText));
        main.onBackPressed();
        settle();
        for (clsUnit u : UnitHelper.getHelper().getUnits()) {
            // The unit's name is the failure message, so a failure names the unit left flagged.
            assertFalse(u.Name, u.Edited);
        }

        // A slider from 40 to 160 at its top step (160) shows its thumb at the end of the bar.
        main.onBackPressed();
        settle();
        // Changes the local setting directly: option 0 is the slider's minimum, option 1 its
        // maximum, and Data its current value.
        for (clsObjectProp prop : unit("Rexy").Settings) {
            if (prop.PropertyName.equals("INTERVAL")) {
                prop.ControlTypeOptions.get(0).Data = "40";
                prop.ControlTypeOptions.get(1).Data = "160";
                prop.Data = "160";
            }
        }
        select(main, "Rexy");
        click(screen(main, EditUnitFragment.class).findViewById(R.id.settingsLayout));
        settle();
        ViewGroup rexy = screen(main, UnitSettingsFragment.class).findViewById(R.id.settingsContainer);
        SeekBar interval = rexy.getChildAt(5).findViewById(R.id.seekBar);
        // Worked example: the maximum is 160 − 40 = 120 steps, and the value 160 gives progress
        // 160 − 40 = 120, so the thumb sits at the end.
        assertEquals(120, interval.getMax());
        assertEquals(120, interval.getProgress());
        assertEquals("Position every 160 sec", text(rexy.getChildAt(5), R.id.positionTextView));
    }

    @Test
    public void geofencePointsAreDrawnClearedSavedAndDrawnAgain() {
        MainActivity main = openMap();
        select(main, "Rex");
        openGeofence(main);
        // The unit's marker and its three stored points.
        assertEquals(4, map(main, GeofenceFragment.class).getMarkers().size());

        // Delete clears the stored points and leaves only the unit's own marker.
        click(screen(main, GeofenceFragment.class).findViewById(R.id.deleteButton));
        assertEquals(Arrays.asList("Rex"), titles(map(main, GeofenceFragment.class)));
        // Two map taps add two points, so there are 1 + 2 = 3 markers.
        map(main, GeofenceFragment.class).clickMap(new LatLng(59.31, 18.02));
        map(main, GeofenceFragment.class).clickMap(new LatLng(59.32, 18.04));
        assertEquals(3, map(main, GeofenceFragment.class).getMarkers().size());
        click(screen(main, GeofenceFragment.class).findViewById(R.id.saveButton));
        assertEquals(string(R.string.geofence_saved_details), dialogMessage());
        latestDialog().dismiss();
        clsUnit rex = unit("Rex");
        assertTrue(rex.Edited);
        for (clsObjectProp prop : rex.Settings) {
            // Each setting's Edited flag must equal whether it is the Geofence setting, so saving
            // flags that setting and no other.
            assertEquals(prop.PropertyName.equals("Geofence"), prop.Edited);
        }

        // The three backs go from the geofence screen to settings, then to the editor, then to the
        // map, and that last step sends the edits.
        main.onBackPressed();
        main.onBackPressed();
        main.onBackPressed();
        // The app stores the points as lat|lng pairs joined by semicolons, with six decimals and a
        // comma as the decimal mark. For example, 59.31, 18.02 becomes "59,310000|18,020000".
        waitFor(() -> "59,310000|18,020000;59,320000|18,040000".equals(server.unit(200).settings.get("Geofence")));

        select(main, "Rex");
        openGeofence(main);
        List<Marker> markers = map(main, GeofenceFragment.class).getMarkers();
        assertEquals(3, markers.size());
        // Marker 0 is the unit. Markers 1 and 2 are the saved points, in the order they were
        // tapped.
        assertEquals(59.31, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(18.02, markers.get(1).getPosition().longitude, 1e-9);
        assertEquals(59.32, markers.get(2).getPosition().latitude, 1e-9);
        assertEquals(18.04, markers.get(2).getPosition().longitude, 1e-9);
    }

    // ---- helpers ----

    /** Lets layout passes and animations run. */
    private void settle() {
        idle(Duration.ofSeconds(1));
    }

    /** Taps the select button of the list row that shows the given name. */
    private void select(MainActivity main, String name) {
        click(row(main, name).findViewById(R.id.selectImageView));
        settle();
    }

    private void pickIcon(MainActivity main, String icon) {
        // Cells are matched by the drawable resource their image was created from. The first match
        // is clicked, and then the test waits so the editor is showing again. If nothing matches,
        // the test fails with the icon name.
        ViewGroup grid = screen(main, ImageSelectionFragment.class).findViewById(R.id.recylcerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (drawableOf(grid.getChildAt(i), R.id.backgroundImage) == drawable(icon)) {
                click(grid.getChildAt(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no icon " + icon);
    }

    private void openGeofence(MainActivity main) {
        click(screen(main, EditUnitFragment.class).findViewById(R.id.settingsLayout));
        settle();
        ViewGroup rows = screen(main, UnitSettingsFragment.class).findViewById(R.id.settingsContainer);
        // Row 8 is the Geofence row in the settings order checked in the settings test.
        click(rows.getChildAt(8));
        settle();
    }

    private clsUnit unit(String name) {
        // Returns the first unit in the helper's current list whose name matches exactly, and
        // fails the test if there is none.
        for (clsUnit u : UnitHelper.getHelper().getUnits()) {
            if (name.equals(u.Name)) {
                return u;
            }
        }
        throw new AssertionError("no unit " + name);
    }

    private <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, checking the root before its children, and returns the first view
        // of the type, or null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int drawableOf(View root, int id) {
        // Reads the resource id the shadow drawable was created from, so images can be compared as
        // ints. The view must be an ImageView whose drawable came from a resource.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int drawable(String name) {
        // Looks up a drawable's resource id by name in the app package. getIdentifier returns 0
        // for an unknown name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable", "com.lorvatro.followitmaps");
    }
}
