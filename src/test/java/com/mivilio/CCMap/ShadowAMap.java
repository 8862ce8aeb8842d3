/*
 * Robolectric shadow for AMap. It keeps, in call order, every MarkerOptions and PolylineOptions
 * handed to the map and counts animateCamera calls, so tests read options rather than drawn
 * objects.
 */
package com.mivilio.CCMap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what reaches AMap, which draws nothing here (no GL).
 */
@Implements(AMap.class)
public class ShadowAMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    int cameraMoves;

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        markers.add(options);
        // Returns no Marker object, so code under test that used the result would fail here.
        return null;
    }

    @Implementation
    protected ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        // Batch-added markers join the same list, so tests see one order whichever method drew
        // them; moveToCenter is ignored.
        markers.addAll(options);
        return new ArrayList<>();
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        return null;
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        // Counts calls only; the CameraUpdate itself is not kept.
        cameraMoves++;
    }
}
