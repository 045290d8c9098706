package com.taltevo.android.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TextureMapView;

import com.taltevo.android.R;

/**
 * A map with a relocate button in its lower left corner, which shows while the map has been moved
 * away from the located position.
 */
public class MyMapView extends FrameLayout {
    private final MapView mMapView;
    private final Button mRelocateBtn;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapView = new TextureMapView(context);
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRelocateBtn = new Button(context);
        mRelocateBtn.setText(R.string.sdk_map_relocate);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        addView(mRelocateBtn, params);
        setRelocateEnable(false);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public BaiduMap getMap() {
        return mMapView.getMap();
    }

    public Button getRelocateBtn() {
        return mRelocateBtn;
    }

    public void setRelocateEnable(boolean enable) {
        mRelocateBtn.setVisibility(enable ? VISIBLE : GONE);
    }
}
