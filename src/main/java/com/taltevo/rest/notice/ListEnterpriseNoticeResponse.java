/*
 * Holds one page of enterprise notices as EnterpriseNoticeDTO items, together with the offset for
 * requesting the next page.
 */
package com.taltevo.rest.notice;

import java.util.List;

/**
 * Reply of the list enterprise notice request.
 */
public class ListEnterpriseNoticeResponse {
    public List<EnterpriseNoticeDTO> dtos;
    /**
     * Wrapper Integer, so it may be null; it matches the pageOffset input of
     * ListEnterpriseNoticeCommand.
     */
    public Integer nextPageOffset;

    public List<EnterpriseNoticeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<EnterpriseNoticeDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
}
