package com.baidu.mapapi.map;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. The map's gestures. */
public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
