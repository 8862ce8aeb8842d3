/*
 * React Native view manager that creates the map view and forwards the point and points props to
 * it. A point prop is a "latitude,longitude" string that is split and checked before conversion. A
 * points prop is an array whose text form Util.parseJson turns into cars. The manager remembers
 * the first view that receives points, so onDestroy can release that view's map.
 */
package com.mivilio.CCMap;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.mivilio.Utils.Util;

import javax.annotation.Nonnull;

public class CcShowAddressMapViewManager extends SimpleViewManager<CcShowAddressMapView> {
    private static final String TAG = "CcShowAddressMapViewMan";
    /**
     * Set only by the first setPoints call with a non-null array, so onDestroy reaches only that
     * view.
     */
    private CcShowAddressMapView mShowAddressMapView;

    @Nonnull
    @Override
    protected CcShowAddressMapView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new CcShowAddressMapView(reactContext);
    }


    @ReactProp(name = "point")
    public void setPoint(CcShowAddressMapView show, String point) {
        if (point == null) {
            return;
        }
        // Fields after the second comma are ignored, so "39.9,116.4,5" uses 39.9 and 116.4.
        String[] info = point.split(",");
        // "latitude,longitude" is expected
        if (info.length < 2) {
            return;
        }
        Log.d(TAG, "latitudePoint = : " + info[0]);
        Log.d(TAG, "longtitudePoint = " + info[1]);
        // Blank parts are skipped silently instead of reaching Double.valueOf. For example,
        // ",116.4" splits into "" and "116.4".
        if (!TextUtils.isEmpty(info[0]) && !TextUtils.isEmpty(info[1])) {
            show.CoordinateConverter(info[0], info[1]);
        }
    }

    @ReactProp(name = "points")
    public void setPoints(CcShowAddressMapView show, ReadableArray arrays) {
        if (arrays == null) {
            return;
        }
        Log.d(TAG, "setPoints: size = " + arrays.size());
        if (mShowAddressMapView == null) {
            mShowAddressMapView = show;
        }
        if (arrays.size() > 0) {
            // parseJson receives the array's toString text.
            String point = arrays.toString();
            Log.d(TAG, "setPoints: " + point);
            show.CoordinateConverter(Util.parseJson(point));
        }
    }


    @ReactMethod
    public void onDestroy() {
        if (mShowAddressMapView != null) {
            mShowAddressMapView.onDestroy();
        }


    }

    @Nonnull
    @Override
    public String getName() {
        return "CcShowAddressMapViewManager";
    }
}
