package com.baidu.mapapi.map;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. An icon for a marker or overlay. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
