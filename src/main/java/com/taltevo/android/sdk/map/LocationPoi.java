package com.taltevo.android.sdk.map;

import java.util.Objects;

/**
 * A named place near a located position; two are the same place when their names are.
 */
public class LocationPoi {
    private String poiName;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocationPoi && Objects.equals(poiName, ((LocationPoi) obj).poiName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(poiName);
    }
}
