package com.taltevo.android.vendor.module.aclink.main.common.model;

import java.util.ArrayList;

/**
 * The user's Bluetooth door keys as they are cached between launches, with the id of the user
 * they belong to.
 */
public class UserKey {
    /**
     * 0 until set; keyItems is null until set, so check it before iterating.
     */
    private long userId;
    private ArrayList<KeyItem> keyItems;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ArrayList<KeyItem> getKeyItems() {
        return keyItems;
    }

    public void setKeyItems(ArrayList<KeyItem> keyItems) {
        this.keyItems = keyItems;
    }
}
