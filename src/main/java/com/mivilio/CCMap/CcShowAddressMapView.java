/*
 * Shows one or more positions on an AMap map inside a React Native view. Coordinates arrive as
 * Baidu-system strings; bd2gd converts each to an AMap LatLng, and the two drawTrackOnMap
 * overloads place markers from the results. A single point gets one marker and an animated camera
 * move to it. A list of cars gets one marker each, a camera fitted to all of them, and a polyline
 * joining them in list order. Only the one-argument constructor creates the map and applies the UI
 * settings, so the drawing methods rely on aMap being set on that path.
 */
package com.mivilio.CCMap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.mivilio.Modal.Car;
import com.mivilio.R;

import java.util.ArrayList;
import java.util.List;

public class CcShowAddressMapView extends TextureMapView implements LocationSource {
    private Context mContext;
    /**
     * Rebuilt on each list draw and kept only until the next one.
     */
    private ArrayList<MarkerOptions> mMarkerOptions;
    private ArrayList<LatLng> mLatLngs;
    private List<Car> mCars;
    private static final String TAG = "CcShowAddressMapView";
    /**
     * Cached result of getMap, null until configMapViw runs.
     */
    private AMap aMap;


    public CcShowAddressMapView(Context context) {
        super(context);
        // onCreate must run before configMapViw calls getMap; passing null restores no saved map
        // state.
        onCreate(null);
        // bd2gd needs this context for the CoordinateConverter, and it is set only in this
        // constructor.
        this.mContext = context;
        configMapViw();
    }

    public CcShowAddressMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcShowAddressMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initMapView
     */
    private void configMapViw() {
        Log.d(TAG, "configMapViw: ");
        // The map is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = getMap();
        }
        //给地图设置定位资源
        aMap.setLocationSource(this);
        //显示建筑物
        aMap.showBuildings(true);
        //进行地图调整
        UiSettings uiSettings = aMap.getUiSettings();
        // Users cannot tilt or rotate the view, while pan and zoom gestures stay as they are.
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        //隐藏地图上的缩放按键
        uiSettings.setZoomControlsEnabled(false);
        //控制比例尺控件是否显示
        uiSettings.setScaleControlsEnabled(true);
    }

    /**
     * bd09 to gcj02
     *
     * @param latitudePoint
     * @param longtitudePoint
     */
    public void CoordinateConverter(String latitudePoint, String longtitudePoint) {
        // If either string is not a number, Double.valueOf throws NumberFormatException before
        // anything is drawn.
        drawTrackOnMap(bd2gd(latitudePoint, longtitudePoint));
    }

    private LatLng bd2gd(String latitudePoint, String longtitudePoint) {
        Log.d(TAG, "bd2gd: ");
        // Double.valueOf trims surrounding whitespace but throws on empty or non-numeric text. For
        // example, "39.9" and "116.4" become LatLng(39.9, 116.4) before conversion.
        LatLng sourceLatLng = new LatLng(Double.valueOf(latitudePoint), Double.valueOf(longtitudePoint));
        CoordinateConverter converter = new CoordinateConverter(mContext);
        // Marks the input as Baidu coordinates, so convert() returns the point in the AMap system.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(sourceLatLng); // 设置需要转换的坐标
        return converter.convert();     // 执行转换操作
    }

    /**
     * bd09 to gcj02
     *
     * @param list
     */
    public void CoordinateConverter(List<Car> list) {
        // A new list replaces the earlier one on every call. Each Car is changed in place by
        // setmLatLng, so the caller's objects also hold the converted points.
        mCars = new ArrayList<>();
        for (Car car : list) {
            car.setmLatLng(bd2gd(car.getLatitude(), car.getLongitude()));
            mCars.add(car);
        }
        drawTrackOnMap(mCars);
    }

    /**
     * 绘制一个定位点
     *
     * @param latLng
     */
    private void drawTrackOnMap(LatLng latLng) {
        if (latLng != null) {
            // The bounds hold only this point, so animateCamera moves to it with 20 pixels of
            // padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_address)));
            aMap.addMarker(markerOptions);
            builder.include(latLng);
            //实现地图生动的移动过程
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
        }

    }

    /**
     * 绘制多个定位点
     */
    private void drawTrackOnMap(List<Car> cars) {
        // An empty list draws nothing, and markers and lines from earlier calls stay, since
        // nothing here clears the map.
        if (cars.size() > 0) {
            mMarkerOptions = new ArrayList<>();
            mLatLngs = new ArrayList<>();
            for (Car car : cars) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(car.getmLatLng())
                        .snippet(car.getDesc())
                        .title(car.getTitle())
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_address)));
                mMarkerOptions.add(markerOptions);
                mLatLngs.add(car.getmLatLng());
            }
            // Passing true lets AMap move the camera so all the added markers are in view.
            aMap.addMarkers(mMarkerOptions, true);
            // Points are joined in car-list order, so cars A, B, C give the segments A–B and B–C.
            drawLine(mLatLngs);
        }
    }

    /**
     * 绘制折线连接多个点
     *
     * @param latLngs
     */
    private void drawLine(List<LatLng> latLngs) {
        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .width(10)
                .color(Color.argb(255, 1, 1, 1)));
    }

    /**
     * Frees the map's resources through TextureMapView.onDestroy.
     */
    public void onDestroyView() {
        onDestroy();
    }

    /**
     * The listener passed in is not kept, so this source never feeds a location to the map.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }
}
