/*
 * Holds a page of DoorAuthDTO records in dtos along with nextPageAnchor, both read through
 * getters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAuthResponse {

    public List<DoorAuthDTO> dtos;
    public Long nextPageAnchor;

    public List<DoorAuthDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
