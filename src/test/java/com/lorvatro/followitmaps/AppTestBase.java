package com.lorvatro.followitmaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.lorvatro.followitmaps.Model.Helpers.BaseHelper;
import com.lorvatro.followitmaps.Model.Helpers.UnitHelper;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.lorvatro.followitmaps.UI.Activity.LoginActivity;
import com.lorvatro.followitmaps.UI.Activity.MainActivity;
import com.lorvatro.followitmaps.UI.Fragment.LoadingFragment;
import com.lorvatro.followitmaps.UI.Fragment.MapFragment;
import com.lorvatro.followitmaps.UI.Helper.LocationHelper;
import com.securepreferences.SecurePreferences;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The host's part for the app's tests: a fresh service stand-in per test (the app's .example
 * hosts are proxied to it), activities started as Android would start them, and the main looper
 * idled while the app waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        SOAPServiceManager.getInstance().sessionId = null;
        BaseHelper.getHelper().startMapFetching = false;
        LocationHelper.trafficGPSID = 0;
        UnitHelper.getHelper().setUnits(null);
        UnitHelper.getHelper().setFriends(null);
    }

    @After
    public void stopAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app itself
            }
        }
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Android's side of a started activity, for what the system does to it (recreate, destroy). */
    protected ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    protected LoginActivity launchLogin() {
        return launch(LoginActivity.class, null);
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected MainActivity followToMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        return launch(MainActivity.class, next);
    }

    /** Logs in through the login screen and returns the map screen with its data loaded. */
    protected MainActivity loginAs(String email, String password) {
        LoginActivity login = launchLogin();
        type(login, R.id.emailEditText, email);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.loginButton);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main;
        // On a phone the first frame comes long before the network's answer, and the map screen
        // sizes map and list from its laid-out height: the server holds its replies until then.
        synchronized (server) {
            main = followToMain(login);
            idle(Duration.ofMillis(100));
        }
        waitFor(() -> UnitHelper.getHelper().getUnits() != null);
        idle(Duration.ofSeconds(1));
        return main;
    }

    /** Anna's map screen: three units (one hidden) and her friend Bob. */
    protected MainActivity openMap() {
        return loginAs("anna@example.com", "secret1");
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Idles the main looper until the condition holds; replies arrive on background threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a second of real time, for a reply that leaves nothing to see. */
    protected void waitAWhile() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Sends the app's requests to a proxy that takes them and never answers; closing the returned
     * socket breaks them, and later ones find nothing there.
     */
    protected ServerSocket breakConnections() throws IOException {
        ServerSocket broken = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ProxySelector.setDefault(ProxySelector.of((InetSocketAddress) broken.getLocalSocketAddress()));
        return broken;
    }

    /** Takes the network away; returns the one there was. */
    protected NetworkInfo offline(Activity activity) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        online(activity, null);
        return network;
    }

    protected void online(Activity activity, NetworkInfo network) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** Whether a loading dialog is still on the activity. */
    protected boolean loadingShown(Activity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof LoadingFragment) {
                return true;
            }
        }
        return false;
    }

    /** A GPS fix, 10 s after the last one (LocationHelper asks for one at most every 10 s). */
    protected void fix(Activity activity, double lat, double lng) {
        idle(Duration.ofSeconds(10));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The dialog shown last that is still showing. */
    protected AlertDialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected String dialogMessage() {
        AlertDialog dialog = latestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    protected String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The app's stored credentials. */
    protected SharedPreferences stored() {
        return new SecurePreferences(RuntimeEnvironment.getApplication());
    }

    /** The app's fragment of that class that has a view now. */
    protected <T extends Fragment> T fragment(Activity main, Class<T> type) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (type == f.getClass() && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    protected View screen(Activity main, Class<? extends Fragment> type) {
        return fragment(main, type).getView();
    }

    /** The map screen's list rows in adapter order. */
    protected List<View> cells(Activity main) {
        idle(Duration.ofMillis(100));
        RecyclerView list = screen(main, MapFragment.class).findViewById(R.id.recylcerView);
        View[] cells = new View[list.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[list.getChildAdapterPosition(list.getChildAt(i))] = list.getChildAt(i);
        }
        return Arrays.asList(cells);
    }

    protected List<String> rows(Activity main) {
        List<String> names = new ArrayList<>();
        for (View cell : cells(main)) {
            names.add(text(cell, R.id.titleTextView));
        }
        return names;
    }

    protected View row(Activity main, String name) {
        for (View cell : cells(main)) {
            if (name.equals(text(cell, R.id.titleTextView))) {
                return cell;
            }
        }
        throw new AssertionError("no row " + name + " in " + rows(main));
    }

    protected GoogleMap map(Activity main, Class<? extends Fragment> type) {
        return ((MapView) screen(main, type).findViewById(R.id.mapView)).getMap();
    }

    /** The titles of the map's markers (history arrows have none). */
    protected List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            if (m.getTitle() != null) {
                titles.add(m.getTitle());
            }
        }
        return titles;
    }

    protected List<String> markerTitles(Activity main) {
        return titles(map(main, MapFragment.class));
    }

    protected String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected String text(View root, int id) {
        return text(root.findViewById(id));
    }
}
