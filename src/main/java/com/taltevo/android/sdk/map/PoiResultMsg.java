package com.taltevo.android.sdk.map;

import java.util.List;

/**
 * The places found by a search, null when none were.
 */
public class PoiResultMsg {
    private final List<PoiMsg> poiInfoList;

    public PoiResultMsg(List<PoiMsg> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }

    public List<PoiMsg> getPoiInfoList() {
        return poiInfoList;
    }
}
