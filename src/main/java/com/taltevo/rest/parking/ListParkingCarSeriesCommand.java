/*
 * Carries one parent id for listing car series. It is a public Long that stays null until set,
 * with a plain getter and setter.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the list parking car series call.
 */
public class ListParkingCarSeriesCommand {
    public Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
