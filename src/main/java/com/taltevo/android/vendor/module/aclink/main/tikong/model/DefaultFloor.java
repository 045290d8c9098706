/*
 * Pairs one elevator group's id with the floor chosen for it; a plain bean with no checks, so
 * floorDTO stays null until it is set.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong.model;

import com.taltevo.aclink.rest.aclink.FloorDTO;

/**
 * The floor that an elevator group calls by default.
 */
public class DefaultFloor {
    private long groupId;
    private FloorDTO floorDTO;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public FloorDTO getFloorDTO() {
        return floorDTO;
    }

    public void setFloorDTO(FloorDTO floorDTO) {
        this.floorDTO = floorDTO;
    }
}
