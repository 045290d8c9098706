package com.taltevo.android.vendor.module.aclink.main.tikong.model;

import java.util.List;

/**
 * A user's default floors, one an elevator group, as they are cached.
 */
public class DefaultModel {
    /**
     * This is a primitive, so a user never set reads as 0.
     */
    private long userId;
    /**
     * Null until set. No empty list is created here.
     */
    private List<DefaultFloor> list;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<DefaultFloor> getList() {
        return list;
    }

    public void setList(List<DefaultFloor> list) {
        this.list = list;
    }
}
