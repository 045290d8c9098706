package com.baidu.mapapi.map;

import android.os.Bundle;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. Something added to the map. */
public class Overlay {
    BaiduMap map;
    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
