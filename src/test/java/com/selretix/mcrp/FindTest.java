/*
 * Robolectric tests cover the find menu's navigation, the location permission and provider checks
 * behind near me, the churches-near list, and the branch contacts and about screens. The
 * churches-near list is built from societies saved to the local database. It is ordered by
 * distance from a location fed through the shadowed LocationManager: a last known fix for the
 * first load, then simulateLocation for later fixes. Setup and teardown start and stop the backend
 * and close and drop the shared database instance, so each test begins with an empty societies
 * table.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.Society;

import backend.BackendServer;

import com.selretix.church.R;
import com.selretix.mcrp.activities.BranchContactsActivity;
import com.selretix.mcrp.activities.ChurchesNearActivity;
import com.selretix.mcrp.activities.FindActivity;
import com.selretix.mcrp.activities.JournalActivity;
import com.selretix.mcrp.activities.MethodismActivity;
import com.selretix.mcrp.data.local.MCRPDB;

import dialogs.MessageDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The find menu, churches near me, branch contacts and about. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application so that shadowOf can switch its providers and feed it the fixes
     * the screens under test receive.
     */
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);

    @Before
    public void startBackend() throws Exception {
        // An earlier test's background work (the guest home's church sync) may still hold a database of its own.
        MCRPDB.INSTANCE = null;
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        // Closes the instance a test opened before clearing it, so the next test's getInstance
        // opens a new one.
        if (MCRPDB.INSTANCE != null) MCRPDB.INSTANCE.close();
        MCRPDB.INSTANCE = null;
    }

    private static void await(BooleanSupplier condition) {
        // Every wait here shares a 15 000 ms limit under one label.
        Phone.waitUntil("the screen", 15000, condition);
    }

    private static String nextStarted(android.app.Activity activity) {
        // Each call takes the next started Intent off the queue. An explicit Intent yields its
        // class name, and an implicit one yields its action, as with the location settings screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void seed(String name, String latitude) {
        // Each society uses its name for its id, code and display name, and every longitude is
        // -0.19 like the device's, so distance depends only on latitude. For example, 5.60 against
        // 5.65 is 0.05 degree, shown as 5.6 km.
        MCRPDB.getInstance(app).getMcrpDao().save(new Society(name, "", "c-" + name, "", "", "", "GA-" + name, latitude, "-0.19",
                "Greater Accra", name, "Accra", 0.0, ""));
    }

    /** Names and distance texts of the rows on screen, top to bottom. */
    private static List<String> rows(ChurchesNearActivity screen) {
        RecyclerView list = screen.findViewById(R.id.church_recycler);
        // Measures and lays out the list at 480 by 2000 pixels so its children reflect the
        // adapter's current data and all rows fit before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.church_name)).getText() + " " + ((TextView) row.findViewById(R.id.dist_to_ch)).getText());
        }
        return rows;
    }

    /**
     * Polls until the rows match, then asserts again in finally. A wait that ends without a match
     * therefore still fails showing the expected and actual rows.
     */
    private static void awaitRows(ChurchesNearActivity screen, List<String> expected) {
        try {
            await(() -> expected.equals(rows(screen)));
        } finally {
            assertEquals(expected, rows(screen));
        }
    }

    private static String km(double value) {
        // Formats to one decimal in the default locale, so 1.11 becomes "1.1 km" and 0 becomes
        // "0.0 km".
        return String.format(Locale.getDefault(), "%.1f km", value);
    }

    @Test
    public void findMenuReachesEachScreen() {
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        // Contacts and journal each start their own activity, while the third item opens a Coming
        // Soon MessageDialog instead.
        find.findViewById(R.id.find_contacts_btn).performClick();
        assertEquals(BranchContactsActivity.class.getName(), nextStarted(find));
        find.findViewById(R.id.login_journal).performClick();
        assertEquals(JournalActivity.class.getName(), nextStarted(find));
        find.findViewById(R.id.find_ymd).performClick();
        MessageDialog soon = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(soon.isShowing());
        assertTrue(soon.builder.message.startsWith("Coming Soon"));
    }

    @Test
    public void nearMeAsksForLocationThenOpensChurchesNearOrTheLocationSettings() {
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The first click asks for fine location under request code 1. A denial gives a toast, and
        // a grant, once the permission is in place, starts ChurchesNearActivity.
        find.findViewById(R.id.google_near_me_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(find).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        find.onRequestPermissionsResult(1, fine, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        find.onRequestPermissionsResult(1, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ChurchesNearActivity.class.getName(), nextStarted(find));

        // With both the GPS and network providers off, the click opens a dialog instead. Its
        // Enable button, found by its text, closes the dialog and opens the location source
        // settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        find.findViewById(R.id.google_near_me_btn).performClick();
        MessageDialog off = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(off.isShowing());
        ArrayList<View> enable = new ArrayList<>();
        off.getWindow().getDecorView().findViewsWithText(enable, "Enable", View.FIND_VIEWS_WITH_TEXT);
        enable.get(0).performClick();
        assertTrue(!off.isShowing());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted(find));

        // Turning on the network provider alone is enough for the click to start
        // ChurchesNearActivity again.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        find.findViewById(R.id.google_near_me_btn).performClick();
        assertEquals(ChurchesNearActivity.class.getName(), nextStarted(find));
    }

    @Test
    public void churchesNearMeListsTheLocalSocietiesNearestFirstFollowsTheDeviceAndARowOpensTheMap() throws Exception {
        // The device sits at latitude 5.60, so Ebenezer, Wesley and Calvary lie 0.01, 0.05 and
        // 0.10 degree away. They are shown as 1.1, 5.6 and 11.1 km, in that order.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(5.60, -0.19));
        seed("Wesley", "5.65");
        seed("Calvary", "5.70");
        seed("Ebenezer", "5.61");
        ChurchesNearActivity screen = Robolectric.buildActivity(ChurchesNearActivity.class).setup().get();
        // 0.01 degree of latitude is 1.11 km.
        awaitRows(screen, List.of("Ebenezer " + km(1.1), "Wesley " + km(5.6), "Calvary " + km(11.1)));
        // A filled list hides the empty image and ends the refresh spinner.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyimg2).getVisibility());
        assertTrue(!((SwipeRefreshLayout) screen.findViewById(R.id.pullRefresh)).isRefreshing());

        ((RecyclerView) screen.findViewById(R.id.church_recycler)).getChildAt(0).performClick();
        // The clicked first row is the nearest society, so the map intent ends with that society's
        // own coordinates, 5.61 and -0.19.
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        assertTrue(map.getData().toString().endsWith("?q=5.61,-0.19"));

        // A new fix at 5.71 turns the order around: Calvary is 0.01 degree away, Wesley 0.06 at
        // 6.7 km, and Ebenezer 0.10 at 11.1 km.
        shadowOf(locationManager).simulateLocation(location(5.71, -0.19));
        awaitRows(screen, List.of("Calvary " + km(1.1), "Wesley " + km(6.7), "Ebenezer " + km(11.1)));
        // Each fix hands the location an equal callback: it keeps one observer, so one load a fix.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        assertEquals(1, ((SafeIterableMap<?, ?>) observers.get(screen.getViewModel().getLocation())).size());
    }

    @Test
    public void aSocietyWithoutARouteLeavesTheOthersWithTheirDistancesNearestFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(5.60, -0.19));
        seed("Wesley", "5.65");
        // Bethel's latitude is empty. It is listed first at 0.0 km, while the others keep their
        // distances in nearest-first order.
        seed("Bethel", "");
        seed("Ebenezer", "5.61");
        ChurchesNearActivity screen = Robolectric.buildActivity(ChurchesNearActivity.class).setup().get();
        awaitRows(screen, List.of("Bethel " + km(0), "Ebenezer " + km(1.1), "Wesley " + km(5.6)));
    }

    @Test
    public void noSocietiesShowsTheEmptyImageAndPullToRefreshLoadsThemAfterwards() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(5.60, -0.19));
        ChurchesNearActivity screen = Robolectric.buildActivity(ChurchesNearActivity.class).setup().get();
        // Waits until the first load has both published a list and cleared the loading flag, so
        // the empty image is checked after that load and not before it.
        await(() -> screen.getViewModel().getSocieties().getValue() != null && Boolean.FALSE.equals(screen.getViewModel().getLoading().getValue()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyimg2).getVisibility());

        // The society is saved only after the first load, so it can appear only through the
        // refresh listener, called directly from SwipeRefreshLayout's private mListener.
        seed("Wesley", "5.65");
        SwipeRefreshLayout pull = screen.findViewById(R.id.pullRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        awaitRows(screen, List.of("Wesley " + km(5.6)));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyimg2).getVisibility());
    }

    @Test
    public void eachBranchContactsButtonShowsAndHidesItsOwnSection() throws Exception {
        BranchContactsActivity contacts = Robolectric.buildActivity(BranchContactsActivity.class).setup().get();
        List<View> sections = new ArrayList<>();
        // Every public LinearLayout field of the binding counts as a section. The buttons are the
        // public fields whose names start with "button".
        for (Field field : contacts.binding.getClass().getFields()) {
            if (field.getType() == android.widget.LinearLayout.class) sections.add((View) field.get(contacts.binding));
        }
        Set<View> toggled = new HashSet<>();
        int buttons = 0;
        for (Field field : contacts.binding.getClass().getFields()) {
            if (!field.getName().startsWith("button")) continue;
            buttons++;
            View button = (View) field.get(contacts.binding);
            List<Integer> before = visibilities(sections);
            // One click must change exactly one section's visibility, and a second click must
            // restore every section to how it was.
            button.performClick();
            List<View> changed = new ArrayList<>();
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).getVisibility() != before.get(i)) changed.add(sections.get(i));
            }
            assertEquals(field.getName(), 1, changed.size());
            // The field name labels each assertion, so a failure names the button involved.
            assertNotEquals(field.getName(), before.get(sections.indexOf(changed.get(0))).intValue(), changed.get(0).getVisibility());
            toggled.add(changed.get(0));
            button.performClick();
            assertEquals(field.getName(), before, visibilities(sections));
        }
        // 21 buttons toggling 21 distinct sections means no two buttons share a section.
        assertEquals(21, buttons);
        assertEquals(21, toggled.size());
    }

    private static List<Integer> visibilities(List<View> views) {
        List<Integer> list = new ArrayList<>();
        for (View view : views) list.add(view.getVisibility());
        return list;
    }

    @Test
    public void aboutOpensFromFindAndBackCloses() {
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        find.findViewById(R.id.find_about_btn).performClick();
        Intent about = shadowOf(find).getNextStartedActivity();
        assertEquals(MethodismActivity.class.getName(), about.getComponent().getClassName());
        MethodismActivity methodism = Robolectric.buildActivity(MethodismActivity.class, about).setup().get();
        ArrayList<View> text = new ArrayList<>();
        // The about text is looked up by the string resource's value and must be found in exactly
        // one view.
        methodism.getWindow().getDecorView().findViewsWithText(text, app.getString(R.string.methodism_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, text.size());
        // Pressing back through the dispatcher must finish the activity.
        methodism.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(methodism.isFinishing());
    }
}
