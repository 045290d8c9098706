package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.List;

/**
 * The JSON that a Lingling QR key carries in its extra field: the floors it opens and the
 * Lingling key data.
 */
public class QrKeyExtra {
    /**
     * Fields the JSON lacks keep their defaults: 0 for the numbers, null for the id and the lists.
     */
    private long authStorey;
    private int authLevel;
    private String linglingId;
    private List<String> keys;
    private List<Integer> storeyAuthList;
    private List<DoorLinglingAuthStoreyInfo> storeyInfos;

    public long getAuthStorey() {
        return authStorey;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public String getLinglingId() {
        return linglingId;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<Integer> getStoreyAuthList() {
        return storeyAuthList;
    }

    public List<DoorLinglingAuthStoreyInfo> getStoreyInfos() {
        return storeyInfos;
    }
}
