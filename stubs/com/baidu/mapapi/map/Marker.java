package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. A marker added to the map. */
public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
