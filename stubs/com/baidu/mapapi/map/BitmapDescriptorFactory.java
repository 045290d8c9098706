package com.baidu.mapapi.map;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
