/*
 * Holds a page of DoorAccessCardAuthDTO records and nextAnchor. The list has a getter and a
 * setter, while the anchor has only a getter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessCardAuthResponse {

    public List<DoorAccessCardAuthDTO> doorAccessCardAuths;
    public Long nextAnchor;

    public List<DoorAccessCardAuthDTO> getDoorAccessCardAuths() {
        return doorAccessCardAuths;
    }

    /**
     * Keeps the caller's list reference, so later changes made through either one are seen by
     * both.
     */
    public void setDoorAccessCardAuths(List<DoorAccessCardAuthDTO> doorAccessCardAuths) {
        this.doorAccessCardAuths = doorAccessCardAuths;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
