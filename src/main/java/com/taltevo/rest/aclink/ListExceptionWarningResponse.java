/*
 * Returns exception data as a list of per-date groups and a flat list of entries, with the anchor
 * for the next page; either list may be null when not set.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListExceptionWarningResponse {
    /**
     * Each list is tagged with its element class through ItemType, which survives erasure where
     * the generic argument does not.
     */
    @ItemType(AclinkExceptionGroupByDateDTO.class)
    public List<AclinkExceptionGroupByDateDTO> dates;

    @ItemType(AclinkExceptionDTO.class)
    public List<AclinkExceptionDTO> dtos;

    public Long nextPageAnchor;

    public List<AclinkExceptionGroupByDateDTO> getDates() {
        return dates;
    }

    public List<AclinkExceptionDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDates(List<AclinkExceptionGroupByDateDTO> dates) {
        this.dates = dates;
    }

    public void setDtos(List<AclinkExceptionDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
