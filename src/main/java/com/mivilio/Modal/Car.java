/*
 * Holds one car's Baidu coordinates as strings, its labels, and the converted AMap position. Only
 * mLatLng has a setter. The map view fills it after conversion and reads it, with title and desc,
 * when placing markers and the line.
 */
package com.mivilio.Modal;

import com.amap.api.maps.model.LatLng;

/**
 * 车数据
 */
public class Car {
    private String latitude;
    private String longitude;
    private String ewName;
    private String address;
    private String title;
    private String desc;
    private LatLng mLatLng;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getEwName() {
        return ewName;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }
}
