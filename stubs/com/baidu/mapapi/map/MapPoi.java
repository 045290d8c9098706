package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. A point of interest on the map. */
public class MapPoi {
    private String name;
    private LatLng position;

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
