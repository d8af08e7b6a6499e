package com.lorvatro.followitmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.lorvatro.followitmaps.UI.Fragment.MapFragment;
import com.lorvatro.followitmaps.Model.Managers.SharedPreferenceManager;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

/** Settings screen jobs: share location, sorting order, map type, FAQ link, version. */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void settingsShowVersionSetMapTypeAndOpenFaq() {
        MainActivity main = openMap();
        GoogleMap map = map(main, MapFragment.class);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType()); // the stored default

        click(main, R.id.settingsButton);
        assertEquals(string(R.string.settings_title), text(main.findViewById(R.id.headerTitleTextView)));
        assertEquals("Ver 1.2.1", text(main.findViewById(R.id.versionTextView)));

        View mapTypeRow = main.findViewById(R.id.mapTypeSettings);
        // The row's own label is checked as well, so the choice must reach both the map and the
        // row text.
        choose(mapTypeRow, R.string.map_type_standard);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals(string(R.string.map_type_standard), text(mapTypeRow.findViewById(R.id.settingsTextView)));

        click(main, R.id.faqButton);
        // Robolectric records started activities instead of launching them, so the FAQ tap is
        // checked through the intent it produced.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.tracker-help.example/faq/", browser.getDataString());
    }

    @Test
    public void shareLocationSwitchIsStoredAndTurnsUploadsOff() {
        MainActivity main = openMap();
        click(main, R.id.settingsButton);
        CompoundButton share = main.findViewById(R.id.shareLocationSettings).findViewById(R.id.settingsSwitch);
        // Sharing starts switched on. The first tap turns it off and writes the preference at
        // once, before the screen is left.
        assertTrue(share.isChecked());

        click(share);
        assertFalse(SharedPreferenceManager.getInstance().getLocationShared());
        // Going back and idling closes settings before a fix is fed in while sharing is off.
        main.onBackPressed();
        idle();
        fix(main, 59.30, 18.00);

        click(main, R.id.settingsButton);
        // The same switch view is read again after settings are reopened, so its unchecked state
        // shows that the stored value was kept.
        assertFalse(share.isChecked());
        click(share);
        assertTrue(SharedPreferenceManager.getInstance().getLocationShared());
        fix(main, 59.31, 18.01);

        // Uploads run one after another, so only the fix made while sharing was on is stored.
        waitFor(() -> server.positionsOf(12).size() == 2);
        // After the count reaches two, one more idle second gives a late upload of the sharing-off
        // fix time to appear. The count must still be two.
        idle(Duration.ofSeconds(1));
        assertEquals(2, server.positionsOf(12).size());
        // The second stored position is the newest one, and its latitude of 59.31 shows that the
        // sharing-on fix was sent, not the one at 59.30.
        assertEquals(59.31, server.positionsOf(12).get(1).lat.doubleValue(), 1e-9);
    }

    @Test
    public void choosingSortingOrderResortsTheList() {
        MainActivity main = openMap();
        fix(main, 59.3220, 18.1200); // next to the boat
        // The starting order matches the alphabetical order checked last.
        assertEquals(Arrays.asList("Rex", "Sea Breeze", "Volvo"), rows(main));

        // Sorting by date swaps the last two rows, so this order differs from the name order.
        sortBy(main, R.string.sorting_date);
        assertEquals(Arrays.asList("Rex", "Volvo", "Sea Breeze"), rows(main));
        sortBy(main, R.string.sorting_distance);
        // The fix is beside this unit, so sorting by distance puts it first.
        assertEquals(Arrays.asList("Sea Breeze", "Rex", "Volvo"), rows(main));
        sortBy(main, R.string.sorting_alphabetical);
        assertEquals(Arrays.asList("Rex", "Sea Breeze", "Volvo"), rows(main));
    }

    // ---- helpers ----

    private void sortBy(MainActivity main, int option) {
        // Opens settings, picks the option and confirms the row label. It then goes back and waits
        // a second, so the list has been resorted before its rows are read.
        click(main, R.id.settingsButton);
        View sortingRow = main.findViewById(R.id.unitSortingSettings);
        choose(sortingRow, option);
        assertEquals(string(option), text(sortingRow.findViewById(R.id.settingsTextView)));
        main.onBackPressed();
        idle(Duration.ofSeconds(1));
    }

    /** Taps a settings row and picks the option in the list dialog that it opens. */
    private void choose(View settingsRow, int option) {
        // Options are matched by their displayed text against the resource string, and the first
        // match is clicked. performItemClick gets a null view and uses the position as the id too.
        // If no item matches, the test fails with the option's text instead of clicking nothing.
        click(settingsRow);
        ListView list = (ListView) shadowOf(latestDialog()).getView();
        for (int i = 0; i < list.getCount(); i++) {
            if (string(option).equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + string(option));
    }
}
