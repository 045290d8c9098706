package com.taltevo.android.sdk.map;

/**
 * Told the position of an address (geoResult) or the address of a position (reverseGeoResult), or that an address was not found (emptyResult).
 */
public interface GeoResultListener {
    void geoResult(GeoResultMsg result);

    void reverseGeoResult(ReverseGeoResultMsg result);

    void emptyResult();
}
