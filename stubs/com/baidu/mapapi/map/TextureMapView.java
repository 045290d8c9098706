package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
