package com.taltevo.android.sdk.map;

/**
 * Told the outcome of a locate: LocationMsg.getLocateType() is 61 (satellite) or 161 (network)
 * for a position, else the reason of the failure.
 */
public interface LocateResultListener {
    void locateResult(LocationMsg msg);
}
