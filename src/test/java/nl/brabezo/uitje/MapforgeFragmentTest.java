/*
 * Exercises the map page at tab 3 through the running activity: most tests select that tab, let
 * the main looper run, then inspect the MapView's layer list, its position model, the view pager's
 * touch handling or the shadowed LocationManager and permission state. Setup differs per test by
 * seeding the cache folder, granting the fine-location permission or driving the activity
 * lifecycle through an ActivityController.
 */
package nl.brabezo.uitje;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;

import java.io.File;

import nl.brabezo.uitje.activity.MainActivity;
import nl.brabezo.uitje.view.MyLocationLayer;
import nl.brabezo.uitje.view.POILayer;
import nl.brabezo.uitje.view.UitjeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.layer.Layers;
import org.mapsforge.map.layer.renderer.TileRendererLayer;
import org.mapsforge.map.model.MapViewPosition;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MapforgeFragmentTest {

    private static MapView showMap(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        return (MapView) activity.findViewById(R.id.map);
    }

    /**
     * Feeds a single ACTION_DOWN at (10,10) straight to the pager's onTouchEvent; the result is
     * false while its paging is switched off.
     */
    private static boolean pagerTakesATouch(MainActivity activity) {
        long now = SystemClock.uptimeMillis();
        return ((UitjeViewPager) activity.findViewById(R.id.tab_pager)).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void theMapPageShowsTheMapWithItsLayersAndStopsThePagerSwiping() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Before the map is shown the pager still takes touches.
        assertTrue(pagerTakesATouch(activity));

        Layers layers = showMap(activity).getLayerManager().getLayers();

        // mapsforge draws layers in list order, so the tiles lie at the bottom, the location dot
        // above them and the points of interest on top.
        assertEquals(3, layers.size());
        assertTrue(layers.get(0) instanceof TileRendererLayer);
        assertTrue(layers.get(1) instanceof MyLocationLayer);
        assertTrue(layers.get(2) instanceof POILayer);
        assertFalse(pagerTakesATouch(activity));

        // the pages beside the map resume with it and must not turn swiping back on
        controller.pause().resume();
        assertFalse(pagerTakesATouch(activity));
    }

    @Test
    public void whenTheMapFileCannotBeCopiedThePageOpensWithoutTiles() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // a file where the map's folder goes makes the copy fail
        assertTrue(new File(application.getCacheDir(), application.getString(R.string.cache_dir_name)).createNewFile());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Layers layers = showMap(activity).getLayerManager().getLayers();
        // Without the tile layer only two layers remain, and the location layer moves to index 0.
        assertEquals(2, layers.size());
        assertTrue(layers.get(0) instanceof MyLocationLayer);
    }

    @Test
    public void theMapIsTornDownWhenTheActivityEndsOnAnotherPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The map view is looked up without selecting its tab, so the teardown runs while another
        // page is current.
        MapView mapView = (MapView) controller.get().findViewById(R.id.map);

        controller.pause().stop().destroy();
        assertEquals(0, mapView.getLayerManager().getLayers().size());
    }

    @Test
    public void getPOIMatchesBySubstringAndTheFirstHitWins() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        POILayer poiLayer = (POILayer) showMap(activity).getLayerManager().getLayers().get(2);

        LatLong airport = poiLayer.getPOI("airport");
        assertEquals(new LatLong(35.855933, 14.486373), airport);
        // An id matching both the airport and the hotel yields the very airport object, so the
        // airport entry is tried first.
        assertSame(airport, poiLayer.getPOI("hotel_or_airport"));
        // The Friday dinner item resolves to the same place as the hotel.
        assertEquals(poiLayer.getPOI("hotel"), poiLayer.getPOI("click_vrijdag_diner"));
        assertEquals(new LatLong(35.898611, 14.513098), poiLayer.getPOI("click_zaterdag_diner"));
        // An id with no matching entry gives null rather than a default point.
        assertNull(poiLayer.getPOI("click_zondag_lunch"));
    }

    @Test
    public void aFixInsideTheMapLimitIsTakenOneOutsideIgnoredAndPauseStopsListening() {
        Application application = RuntimeEnvironment.getApplication();
        // With the permission granted, showing the map registers for location updates instead of
        // asking for it.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MapViewPosition position = showMap(activity).getModel().mapViewPosition;
        LatLong start = position.getCenter();
        ShadowLocationManager locationManager = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));

        // A fix far outside the map's area leaves the centre at its start value.
        locationManager.simulateLocation(location(52.0, 5.0));
        ShadowLooper.idleMainLooper();
        assertEquals(start, position.getCenter());

        // The first fix inside the area becomes the new centre.
        locationManager.simulateLocation(location(35.9, 14.5));
        ShadowLooper.idleMainLooper();
        assertEquals(new LatLong(35.9, 14.5), position.getCenter());

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        // Selecting another tab takes the map page out of view, and no location listener may
        // remain afterwards.
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutThePermissionTheMapPageAsksForIt() {
        // No permission is granted here, unlike the location test, so opening the map ends in a
        // permission request.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        showMap(activity);

        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void centreAndZoomSurviveTheActivityBeingRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MapViewPosition position = showMap(controller.get()).getModel().mapViewPosition;
        // Sets a centre and zoom that the recreated activity must restore.
        position.setCenter(new LatLong(35.95, 14.4));
        position.setZoomLevel((byte) 14);

        controller.recreate();
        ShadowLooper.idleMainLooper();

        // After recreate the activity is a new instance, so the map view and its position model
        // are fetched again.
        position = ((MapView) controller.get().findViewById(R.id.map)).getModel().mapViewPosition;
        assertEquals(new LatLong(35.95, 14.4), position.getCenter());
        assertEquals(14, position.getZoomLevel());
    }
}
