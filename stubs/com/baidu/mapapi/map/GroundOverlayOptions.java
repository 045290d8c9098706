package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. An image laid over a box of the map. */
public class GroundOverlayOptions extends OverlayOptions {
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Overlay();
    }
}
