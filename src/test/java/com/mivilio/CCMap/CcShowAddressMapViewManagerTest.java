/*
 * Drives the map view manager the way JavaScript would. A started MainActivity brings up the React
 * instance, the manager is fetched by its registered name, and props are set through
 * updateProperty with the strings and arrays JS would pass. ShadowAMap, installed through @Config,
 * replaces AMap's drawing and records markers, polylines and camera moves, which the tests read
 * back from each view's map. Expected positions come from AMap's own CoordinateConverter, from
 * Baidu coordinates, so the tests check that the view converts before drawing without fixing any
 * numbers.
 */
package com.mivilio.CCMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.mivilio.MainActivity;
import com.mivilio.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMap.class, instrumentedPackages = "com.amap.api.maps")
public class CcShowAddressMapViewManagerTest {
    private CcShowAddressMapViewManager manager;
    private ThemedReactContext themedContext;

    @Before
    public void startApp() {
        // setup() runs create, start and resume, and the resume is what gives the React context
        // its current activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactInstanceManager instance = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
        manager = (CcShowAddressMapViewManager) instance.getViewManagers().get("CcShowAddressMapViewManager");
        themedContext = new ThemedReactContext((ReactApplicationContext) instance.getCurrentReactContext(), activity);
    }

    private static ShadowAMap drawn(CcShowAddressMapView view) {
        // Shadow.extract gives the ShadowAMap behind this view's map, holding everything drawn on
        // it so far.
        return Shadow.extract(view.getMap());
    }

    private static LatLng gcj02(double latitude, double longitude) {
        // Converts with the same AMap converter from Baidu coordinates, so an expected position
        // equals what the view computes for the same input.
        CoordinateConverter converter = new CoordinateConverter(RuntimeEnvironment.getApplication());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(new LatLng(latitude, longitude));
        return converter.convert();
    }

    /**
     * One entry of the points prop: latitude and longitude travel as strings, and title and desc
     * must come out as the marker's title and snippet.
     */
    private static Map<String, String> car(String latitude, String longitude, String title, String desc) {
        Map<String, String> car = new LinkedHashMap<>();
        car.put("latitude", latitude);
        car.put("longitude", longitude);
        car.put("ewName", "EW-" + title);
        car.put("address", "address of " + title);
        car.put("title", title);
        car.put("desc", desc);
        return car;
    }

    @Test
    public void pointIsMarkedAtItsConvertedPosition() throws Exception {
        CcShowAddressMapView view = manager.createView(themedContext);
        // The point prop is one "latitude,longitude" string; 39.915,116.404 must give one marker
        // at its converted position, with an icon, and one camera move.
        manager.updateProperty(view, "point", "39.915,116.404");

        List<MarkerOptions> markers = drawn(view).markers;
        assertEquals(1, markers.size());
        assertEquals(gcj02(39.915, 116.404), markers.get(0).getPosition());
        assertNotNull(markers.get(0).getIcon());
        assertEquals(1, drawn(view).cameraMoves);
    }

    @Test
    public void pointWithoutBothFieldsDrawsNothing() throws Exception {
        CcShowAddressMapView view = manager.createView(themedContext);
        // Each string lacks one side of the comma, so none may draw a marker or move the camera.
        for (String point : Arrays.asList("39.915", ",116.404", "39.915,")) {
            manager.updateProperty(view, "point", point);
        }
        assertTrue(drawn(view).markers.isEmpty());
        assertEquals(0, drawn(view).cameraMoves);
    }

    @Test
    public void carsAreMarkedAndJoinedInOrder() throws Exception {
        CcShowAddressMapView view = manager.createView(themedContext);
        // An empty array must draw no markers.
        manager.updateProperty(view, "points", new ReadableArray(Collections.emptyList()));
        assertTrue(drawn(view).markers.isEmpty());

        // Two cars must give two markers in array order, and one polyline through both converted
        // points in that same order.
        manager.updateProperty(view, "points", new ReadableArray(Arrays.asList(
                car("39.915", "116.404", "A 1", "first"), car("31.23", "121.47", "B 2", "second"))));

        List<MarkerOptions> markers = drawn(view).markers;
        List<LatLng> expected = Arrays.asList(gcj02(39.915, 116.404), gcj02(31.23, 121.47));
        assertEquals(2, markers.size());
        assertEquals(expected.get(0), markers.get(0).getPosition());
        assertEquals("A 1", markers.get(0).getTitle());
        assertEquals("first", markers.get(0).getSnippet());
        assertEquals(expected.get(1), markers.get(1).getPosition());
        assertEquals("B 2", markers.get(1).getTitle());
        assertEquals("second", markers.get(1).getSnippet());
        assertEquals(1, drawn(view).polylines.size());
        assertEquals(expected, drawn(view).polylines.get(0).getPoints());
    }

    @Test
    public void onDestroyReleasesTheFirstViewGivenPoints() throws Exception {
        // Two views from the one manager, to check which of them onDestroy releases.
        CcShowAddressMapView first = manager.createView(themedContext);
        CcShowAddressMapView second = manager.createView(themedContext);
        AMap firstMap = first.getMap();
        AMap secondMap = second.getMap();
        // With no view given points yet, onDestroy leaves the maps in place.
        manager.onDestroy();
        assertSame(firstMap, first.getMap());

        ReadableArray cars = new ReadableArray(Collections.singletonList(car("39.915", "116.404", "A 1", "first")));
        manager.updateProperty(first, "points", cars);
        manager.updateProperty(second, "points", cars);
        // Both views now have points, yet only first, the first one given points, has its map
        // released.
        manager.onDestroy();

        // A destroyed TextureMapView lets go of its map and hands out a new one.
        assertNotSame(firstMap, first.getMap());
        assertSame(secondMap, second.getMap());
    }
}
