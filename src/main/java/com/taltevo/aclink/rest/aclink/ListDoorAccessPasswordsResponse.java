/*
 * Carries the password listing result: two lists of DoorAuthDTO, keys and topKeys, plus
 * nextAnchor. All of them are null after the empty constructor until they are set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessPasswordsResponse {
    @ItemType(DoorAuthDTO.class)
    public List<DoorAuthDTO> keys;
    
    @ItemType(DoorAuthDTO.class)
    public List<DoorAuthDTO> topKeys;
    
    /**
     * This field is called nextAnchor, not nextPageAnchor as in ListDoorAccessEhResponse and
     * ListDoorAccessLiteResponse, so code that reads the anchor must use this name.
     */
    public Long nextAnchor;
    
    public ListDoorAccessPasswordsResponse() {
    }

    public List<DoorAuthDTO> getKeys() {
        return keys;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public List<DoorAuthDTO> getTopKeys() {
        return topKeys;
    }

    public void setKeys(List<DoorAuthDTO> keys) {
        this.keys = keys;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public void setTopKeys(List<DoorAuthDTO> topKeys) {
        this.topKeys = topKeys;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
