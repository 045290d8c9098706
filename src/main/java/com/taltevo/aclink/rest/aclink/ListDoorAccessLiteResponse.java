/*
 * Holds one page of DoorAccessLiteDTO doors together with a nextPageAnchor and a role value. Each
 * is a public field with a plain getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessLiteResponse {

    @ItemType(DoorAccessLiteDTO.class)
    public List<DoorAccessLiteDTO> doors;

    public Long nextPageAnchor;
    
    /**
     * role is a boxed Long, so it stays null when it is never set.
     */
    public Long role;

    public Long getRole() {
        return role;
    }

    public void setRole(Long role) {
        this.role = role;
    }

    public List<DoorAccessLiteDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessLiteDTO> doors) {
        this.doors = doors;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
