/*
 * Shows and edits user settings. onCreateView binds the views, then fills three rows built from a
 * shared row layout (a share-location switch, a unit sorting choice and a map type choice) from
 * SharedPreferenceManager, and sets a version label. Switch changes are written straight back to
 * preferences. Tapping the sorting or map type row opens a list dialog; the picked entry is
 * matched against the localized option strings, stored, announced on the EventBus and shown as the
 * row's value. The buttons log out, open the FAQ in a browser, or post a password-change event.
 */
package com.lorvatro.followitmaps.UI.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.MapTypeChangedEvent;
import com.lorvatro.followitmaps.Model.EventBus.PasswordChangeSelectedEvent;
import com.lorvatro.followitmaps.Model.EventBus.SortingChangedEvent;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Managers.SharedPreferenceManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.UI.Helper.ControlOptionListAdapter;

import java.util.ArrayList;

public class SettingsFragment extends Fragment {
    /**
     * Used as the ListView tag in showListDialog to decide which handler a picked entry goes to.
     */
    public static final String KEY_MAP_TYPE = "MAP_TYPE";
    public static final String KEY_SORTING_ORDER = "SORTING_ORDER";

    @InjectView(R.id.changePasswordButton) Button changePasswordButton;
    @InjectView(R.id.faqButton) Button faqButton;
    @InjectView(R.id.logoutButton) Button logoutButton;
    @InjectView(R.id.shareLocationSettings) LinearLayout shareLocationSettings;
    @InjectView(R.id.unitSortingSettings) LinearLayout unitSortingSettings;
    @InjectView(R.id.mapTypeSettings) LinearLayout mapTypeSettings;
    @InjectView(R.id.versionTextView) TextView versionTextView;

    private TextView sortingTextView;
    private TextView sortingTitleTextView;
    private TextView shareLocationTitleTextView;
    private TextView mapTypeTextView;
    private TextView mapTypeTitleTextView;
    private Switch shareLocationSwitch;
    /**
     * Holds the current list dialog so that the item click handler can dismiss it.
     */
    private AlertDialog dialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // The setup calls must come after injection because they read the bound row layouts.
        ButterKnife.inject(this,rootView);

        setupSwitch();
        setupSorting();
        setupMapType();

        addVersion();

        return rootView;
    }

    private void addVersion() {
        // A fixed literal rather than a value read from package information, so the label changes
        // only when this string is edited.
        String versionName = "1.2.1";
        versionTextView.setText("Ver " + versionName);
    }

    private void setupSwitch() {
        // Each row layout contains switch, value and title children; each setup method looks up
        // the children inside its own row and makes visible only the control that row uses.
        shareLocationSwitch = (Switch)shareLocationSettings.findViewById(R.id.settingsSwitch);
        shareLocationSwitch.setVisibility(View.VISIBLE);
        shareLocationTitleTextView = (TextView)shareLocationSettings.findViewById(R.id.settingsTitleTextView);
        shareLocationTitleTextView.setText(R.string.preferences_share_location);

        // The switch is only ever checked here, never unchecked; when sharing is off it keeps the
        // state the layout gives it.
        if(SharedPreferenceManager.getInstance().getLocationShared())
            shareLocationSwitch.setChecked(true);

        // The listener is registered after the initial setChecked, so loading the stored value
        // does not fire a write back to preferences.
        shareLocationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceManager.getInstance().setLocationShared(isChecked);
            }
        });
    }

    private void setupSorting( ) {
        sortingTextView = (TextView)unitSortingSettings.findViewById(R.id.settingsTextView);
        sortingTextView.setVisibility(View.VISIBLE);
        sortingTitleTextView = (TextView)unitSortingSettings.findViewById(R.id.settingsTitleTextView);
        sortingTitleTextView.setText(R.string.preference_unit_sorting);

        // A stored order without a matching case leaves the value text as the layout defines it.
        switch (SharedPreferenceManager.getInstance().getSortOrder()) {
            case UNIT_SORT_ORDER_DISTANCE:
                sortingTextView.setText(R.string.sorting_distance);
                break;
            case UNIT_SORT_ORDER_DATE:
                sortingTextView.setText(R.string.sorting_date);
                break;
            case UNIT_SORT_ORDER_ALPHABETICAL:
                sortingTextView.setText(R.string.sorting_alphabetical);
                break;
        }

        unitSortingSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This list sets only the display order; handleSortClick matches by text, not by
                // position, so reordering the entries does not change which value gets stored.
                ArrayList<String> options = new ArrayList<>();
                options.add(getString(R.string.sorting_distance));
                options.add(getString(R.string.sorting_date));
                options.add(getString(R.string.sorting_alphabetical));
                showListDialog(options,KEY_SORTING_ORDER);
            }
        });
    }

    private void setupMapType() {
        mapTypeTextView = (TextView)mapTypeSettings.findViewById(R.id.settingsTextView);
        mapTypeTextView.setVisibility(View.VISIBLE);
        mapTypeTitleTextView = (TextView)mapTypeSettings.findViewById(R.id.settingsTitleTextView);
        mapTypeTitleTextView.setText(R.string.preference_map_type);

        switch (SharedPreferenceManager.getInstance().getMapType()) {
            case MAP_TYPE_SATELLITE:
                mapTypeTextView.setText(R.string.map_type_satellite);
                break;
            case MAP_TYPE_NORMAL:
                mapTypeTextView.setText(R.string.map_type_standard);
                break;
        }

        mapTypeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> options = new ArrayList<>();
                options.add(getString(R.string.map_type_standard));
                options.add(getString(R.string.map_type_satellite));
                showListDialog(options,KEY_MAP_TYPE);
            }
        });
    }

    @OnClick(R.id.logoutButton)
    protected void logoutButtonPressed(){
        BaseHelper.getHelper().logout();
        // Finishes the hosting activity right after the helper logs out.
        getActivity().finish();
    }

    @OnClick(R.id.faqButton)
    protected void faqButtonPressed(){
        // ACTION_VIEW with a web URI lets the system choose the app that shows the page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tracker-help.example/faq/"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.changePasswordButton)
    protected void changePasswordButtonPressed(){
        // The fragment does nothing else here; any reaction comes from the subscribers on the
        // EventBus.
        EventBus.getInstance().post(new PasswordChangeSelectedEvent());
    }

    private void showListDialog(ArrayList<String> optionList,String TAG) {
        // Reset before the new dialog is built; the click listener reads this field, which by the
        // time of a click holds the dialog created below.
        dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final ListView list = new ListView(getActivity());
        final ControlOptionListAdapter adapter = new ControlOptionListAdapter(getActivity(), optionList, 0);
        // The tag records which setting the list edits; any tag other than KEY_SORTING_ORDER is
        // routed to handleMapTypeClick.
        list.setTag(TAG);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Closes the dialog before the pick is applied.
                if (dialog.isShowing())
                    dialog.dismiss();

                // The cast assumes the adapter returns the option strings it was built from.
                String selectedOption = (String) adapter.getItem(position);
                if(list.getTag().equals(KEY_SORTING_ORDER))
                    handleSortClick(selectedOption);
                else
                    handleMapTypeClick(selectedOption);


            }
        });
        list.setAdapter(adapter);
        builder.setView(list);
        dialog = builder.create();
        dialog.show();
    }

    private void handleSortClick(String selectedOption) {
        // The pick is compared with the same localized strings used to build the options, so
        // picking the sorting_date text stores UNIT_SORT_ORDER_DATE. If no string matches, the
        // preference is left unchanged, but the event is still posted and the label still updated.
        if(selectedOption.equals(getString(R.string.sorting_alphabetical)))
            SharedPreferenceManager.getInstance().setUnitSorting(SharedPreferenceManager.UNIT_SORT_ORDER.UNIT_SORT_ORDER_ALPHABETICAL);
        else if(selectedOption.equals(getString(R.string.sorting_date)))
            SharedPreferenceManager.getInstance().setUnitSorting(SharedPreferenceManager.UNIT_SORT_ORDER.UNIT_SORT_ORDER_DATE);

        else if(selectedOption.equals(getString(R.string.sorting_distance)))
            SharedPreferenceManager.getInstance().setUnitSorting(SharedPreferenceManager.UNIT_SORT_ORDER.UNIT_SORT_ORDER_DISTANCE);

        // The event is posted after the value is stored, so listeners that read the preference see
        // the new order.
        EventBus.getInstance().post(new SortingChangedEvent());
        sortingTextView.setText(selectedOption);
    }

    private void handleMapTypeClick(String selectedOption) {
        if(selectedOption.equals(getString(R.string.map_type_satellite)))
            SharedPreferenceManager.getInstance().setMapType(SharedPreferenceManager.MAP_TYPE.MAP_TYPE_SATELLITE);

        else if (selectedOption.equals(getString(R.string.map_type_standard)))
            SharedPreferenceManager.getInstance().setMapType(SharedPreferenceManager.MAP_TYPE.MAP_TYPE_NORMAL);

        // As with sorting, the map type is stored before the event goes out, so subscribers
        // reading the preference see the new value.
        EventBus.getInstance().post(new MapTypeChangedEvent());
        mapTypeTextView.setText(selectedOption);

    }

}
