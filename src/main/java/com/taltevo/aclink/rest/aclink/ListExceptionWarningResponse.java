/*
 * Holds one page of exception warnings: dates, of AclinkExceptionGroupByDateDTO, and dtos, of
 * AclinkExceptionDTO, both tagged through ItemType, plus the nextPageAnchor paging value.
 * ListExceptionWarningRestResponse carries it as its response.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListExceptionWarningResponse {
    /**
     * dates and dtos are separate lists; nothing here links a date entry to the dtos it covers.
     */
    @ItemType(value=AclinkExceptionGroupByDateDTO.class)
    public List<AclinkExceptionGroupByDateDTO> dates;
    @ItemType(value=AclinkExceptionDTO.class)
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
