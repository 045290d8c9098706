package com.taltevo.android.sdk.map;

/**
 * Told the places found by a search.
 */
public interface PoiSearchResultListener {
    void poiSearchResult(PoiResultMsg result);
}
