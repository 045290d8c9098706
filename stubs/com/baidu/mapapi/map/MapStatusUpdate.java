package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. A change of where the map looks. */
public class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
