package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsUnit;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.lorvatro.followitmaps.UI.Fragment.AddUnitFragment;
import com.lorvatro.followitmaps.UI.Fragment.DeleteFragment;
import com.lorvatro.followitmaps.UI.Fragment.HistoryFragment;
import com.lorvatro.followitmaps.UI.Fragment.MapFragment;
import com.lorvatro.followitmaps.UI.Fragment.UnitSettingsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Issue 6, jobs 6-9: history, delete a unit, add a unit, invite a friend.
 */
public class UnitManageJobsTest extends AppTestBase {

    private static final String ANNA = "anna@example.com";

    @Test
    public void historyDrawsThePositionsOfThePickedRangeWithArrows() {
        MainActivity main = openMap();
        click(row(main, "Volvo").findViewById(R.id.selectImageView));
        click(main, R.id.historyLayout);
                GoogleMap map = map(main, HistoryFragment.class);
        // Before any range is picked, history shows only the unit's own marker.
        assertEquals(List.of("Volvo"), titles(map));

        Calendar from = Calendar.getInstance();
        from.add(Calendar.HOUR_OF_DAY, -4);
        pickTime(main, R.id.fromLayout, from);
        // A start four hours back brings in the unit's three stored positions as markers after the
        // unit's own, so there are four in all.
        waitFor(() -> map.getMarkers().size() == 4);
        List<StandInServer.Pos> track = server.positionsOf(101);
        String[] arrows = {"arrow_n", "arrow_n_w", "arrow_n_w"};
        for (int i = 0; i < 3; i++) {
            Marker m = map.getMarkers().get(i + 1);
            assertEquals(track.get(i).lat.doubleValue(), m.getPosition().latitude, 1e-9);
            assertEquals(track.get(i).lng.doubleValue(), m.getPosition().longitude, 1e-9);
            int arrow = main.getResources().getIdentifier(arrows[i], "drawable", main.getPackageName());
            // Each point marker sits on the matching stored position, in stored order, and carries
            // an arrow icon. Because getIdentifier returns 0 for an unknown name, the non-zero
            // check catches a missing arrow resource.
            assertTrue(arrow != 0);
            assertEquals(arrow, m.getIcon().getResourceId());
        }

        Calendar to = Calendar.getInstance();
        to.add(Calendar.MINUTE, -210);
        pickTime(main, R.id.toLayout, to);
        // An end 210 minutes back leaves none of the three positions inside the range, so only the
        // unit marker remains.
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals(List.of("Volvo"), titles(map));

        // With no network the app says so, and the loading dialog goes.
        offline(main);
        pickTime(main, R.id.toLayout, Calendar.getInstance());
        assertEquals(string(R.string.error_no_network_details), dialogMessage());
        assertFalse(loadingShown(main));
    }

    @Test
    public void deletingAUnitWithTheRightPasswordRemovesItFromServerListAndMap() {
        MainActivity main = openMap();
        openDelete(main, "Volvo");
        type(main, R.id.passwordEditText, "secret1");
        click(main, R.id.deleteButton);
        // Deleting clears the unit's owner on the server. The unit then leaves the list and the
        // map, and the map stays shown.
        waitFor(() -> server.unit(101).owner == null);
        waitFor(() -> !rows(main).contains("Volvo"));
        assertTrue(rows(main).contains("Rex"));
        assertFalse(markerTitles(main).contains("Volvo"));
        assertEquals(View.VISIBLE, screen(main, MapFragment.class).getVisibility());

        // A friend's Delete ends the friendship; Bob's phone stays his own. Going back before the
        // reply changes nothing of that.
        click(main, R.id.friendsButton);
        openDelete(main, "Bob");
        type(main, R.id.passwordEditText, "secret1");
        // Holding the server's monitor keeps the order fixed: the tap and the back both happen
        // before any server code that synchronizes on this object can reply.
        synchronized (server) {
            click(main, R.id.deleteButton);
            main.onBackPressed();
            idle();
        }
        waitFor(() -> server.account(ANNA).friends.isEmpty());
        waitFor(() -> rows(main).isEmpty());
        assertFalse(markerTitles(main).contains("Bob"));
        // The friend's own unit, id 300, keeps its owner, because only the friendship link is
        // removed.
        assertEquals("bob@example.com", server.unit(300).owner);
    }

    @Test
    public void deletingWithAWrongPasswordOrRefusedByTheServerShowsTheErrorAndDeletesNothing() {
        MainActivity main = openMap();
        openDelete(main, "Volvo");
        type(main, R.id.passwordEditText, "secret2");
        click(main, R.id.deleteButton);
        // A wrong password shows its error straight away, without waiting. A second later the
        // owner is unchanged and the delete screen is still up.
        assertEquals(string(R.string.error_register_password_details), dialogMessage());
        idle(Duration.ofSeconds(1));
        assertEquals(ANNA, server.unit(101).owner);
        assertTrue(fragment(main, DeleteFragment.class).isVisible());

        // Given away elsewhere, the unit is no longer Anna's to delete.
        server.unit(101).owner = "bob@example.com";
        type(main, R.id.passwordEditText, "secret1");
        click(main, R.id.deleteButton);
        // When the server refuses, the error shows, the loading dialog closes and the button is
        // enabled again for a retry. The screen stays, and the unit remains in the local list.
        waitFor(() -> string(R.string.error_delete_unit_details).equals(dialogMessage()));
        assertFalse(loadingShown(main));
        assertTrue(main.findViewById(R.id.deleteButton).isEnabled());
        assertTrue(fragment(main, DeleteFragment.class).isVisible());
        assertTrue(UnitHelper.getHelper().getUnits().stream().anyMatch(u -> u.Name.equals("Volvo")));
    }

    @Test
    public void addingAFoundTrackerWithNameAndIconListsItHiddenWithNoMarker() {
        MainActivity main = openMap();
        click(main, R.id.plusButton);
        type(main, R.id.idEditText, "356000000000140");
        click(main, R.id.searchButton);
        // Searching a known tracker ID fills the phone and type fields from the server's record.
        waitFor(() -> text(main.findViewById(R.id.phoneEditText)).equals("+46701000140"));
        assertEquals("Vehicle tracker", text(main.findViewById(R.id.typeEditText)));
        type(main, R.id.nameEditText, "Saab");
        // The first icon cell is the one the server later stores as "car".
        click(iconCells(main).get(0));
        // The list reference is kept so the wait can spot the reload by identity. The reload must
        // replace the list object for this wait to end.
        ArrayOfClsUnit before = UnitHelper.getHelper().getUnits();
        click(main, R.id.saveButton);
        waitFor(() -> UnitHelper.getHelper().getUnits() != before); // the reload that follows AddUserUnit
        assertEquals(ANNA, server.unit(140).owner);
        assertEquals("Saab", server.unit(140).name);
        assertEquals("car", server.unit(140).icon);
        // The app adds it hidden: listed, with no marker.
        assertEquals(0, server.unit(140).isShown);
        assertTrue(rows(main).contains("Saab"));
        assertFalse(markerTitles(main).contains("Saab"));
    }

    @Test
    public void addUnitRulesUnknownIdSaveNeedsNameAndIconChangedPhoneAsksFirst() {
        MainActivity main = openMap();
        click(main, R.id.plusButton);
        type(main, R.id.idEditText, "356000000000999");
        click(main, R.id.searchButton);
        // An ID the server does not know gives the search error.
        waitFor(() -> string(R.string.error_unit_search_details).equals(dialogMessage()));

        type(main, R.id.idEditText, "356000000000140");
        click(main, R.id.searchButton);
        waitFor(() -> text(main.findViewById(R.id.phoneEditText)).equals("+46701000140"));
        View save = main.findViewById(R.id.saveButton);
        click(iconCells(main).get(1));
        // Save shows only when both a name and an icon are set. The icon alone leaves it hidden,
        // adding a name shows it, and clearing the name hides it again.
        assertEquals(View.GONE, save.getVisibility());
        type(main, R.id.nameEditText, "Saab");
        assertEquals(View.VISIBLE, save.getVisibility());
        type(main, R.id.nameEditText, "");
        assertEquals(View.GONE, save.getVisibility());
        type(main, R.id.nameEditText, "Saab");

        type(main, R.id.phoneEditText, "+46709999999");
        click(save);
        // The phone now differs from the number that was found, so save asks for confirmation
        // first. Until the user confirms, the unit stays unowned.
        assertEquals(string(R.string.add_unit_mismatch_details), dialogMessage());
        idle(Duration.ofSeconds(1));
        assertNull(server.unit(140).owner);

        // With no network the app says so, and the loading dialog goes.
        NetworkInfo network = offline(main);
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(string(R.string.error_no_network_details), dialogMessage());
        assertFalse(loadingShown(main));
        assertNull(server.unit(140).owner);
        online(main, network);

        click(save);
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming while online adds the unit with the edited phone and the second icon cell,
        // which is "truck".
        waitFor(() -> ANNA.equals(server.unit(140).owner));
        assertEquals("+46709999999", server.unit(140).sim);
        assertEquals("truck", server.unit(140).icon);
    }

    @Test
    public void invitingAFriendSendsAddFriendAndShowsAdded() {
        MainActivity main = openMap();
        click(main, R.id.friendsButton);
        click(main, R.id.plusButton);
        type(main, R.id.friendEmailEditText, "carl@example.com");
        click(main, R.id.inviteButton);
        waitFor(() -> string(R.string.invite_friend_added_details).equals(dialogMessage()));
        // The invited address belongs to friend id 13 on the server.
        assertTrue(server.account(ANNA).friends.containsKey(13));

        // Carl left again; invited once more, going back before the reply, he is added all the same.
        server.account(ANNA).friends.remove(13);
        // Closes the "added" dialog before the second invite.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(main, R.id.plusButton);
        type(main, R.id.friendEmailEditText, "carl@example.com");
        // As in the delete test, the monitor makes sure going back happens before the invite can
        // be answered.
        synchronized (server) {
            click(main, R.id.inviteButton);
            main.onBackPressed();
            idle();
        }
        waitFor(() -> server.account(ANNA).friends.containsKey(13));
        // The extra wait lets any late screen change happen before the test checks that the map is
        // shown.
        waitAWhile();
        assertTrue(screen(main, MapFragment.class).isShown());
    }

    @Test
    public void inviteShowsTheErrorsOfAnInvalidEmailAndOfTheServerStatuses() {
        MainActivity main = openMap();
        click(main, R.id.friendsButton);
        click(main, R.id.plusButton);
        type(main, R.id.friendEmailEditText, "carl@example");
        assertFalse(main.findViewById(R.id.inviteButton).isEnabled());
        click(main, R.id.inviteButton); // performClick reaches the handler that re-validates
        assertEquals(string(R.string.error_email_not_valid_details), dialogMessage());

        // An existing friend and an address the server rejects each give their own message, and
        // the friend count stays at one throughout.
        type(main, R.id.friendEmailEditText, "bob@example.com");
        click(main, R.id.inviteButton);
        waitFor(() -> string(R.string.invite_friend_exists_details).equals(dialogMessage()));

        type(main, R.id.friendEmailEditText, "dave@example.com");
        click(main, R.id.inviteButton);
        waitFor(() -> string(R.string.invite_friend_invalid_address_details).equals(dialogMessage()));
        assertEquals(1, server.account(ANNA).friends.size());
    }

    // ---- helpers ----

    private void openDelete(MainActivity main, String name) {
        click(row(main, name).findViewById(R.id.selectImageView));
        click(main, R.id.settingsLayout);
        ViewGroup rows = screen(main, UnitSettingsFragment.class).findViewById(R.id.settingsContainer);
        // The delete row is found as the last row rather than at a fixed index, so the helper
        // works for both unit and friend settings.
        click(rows.getChildAt(rows.getChildCount() - 1));
    }

    private List<View> iconCells(MainActivity main) {
        // The short idle lets the grid lay out its cells, since getChildCount counts only cells
        // already attached.
        idle(Duration.ofMillis(100));
        RecyclerView grid = screen(main, AddUnitFragment.class).findViewById(R.id.recylcerView);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) cells.add(grid.getChildAt(i));
        return cells;
    }

    /** Opens the from/to picker and sets the date, then the time, as the user does in the two dialogs. */
    private void pickTime(MainActivity main, int layout, Calendar when) {
        // The date dialog comes first. Only after it is confirmed does the time dialog appear as
        // the latest dialog, so these steps must stay in this order.
        click(main, layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
