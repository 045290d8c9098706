package com.taltevo.rest.notice;

import java.util.List;

/**
 * Reply of the list enterprise notice request.
 */
public class ListEnterpriseNoticeResponse {
    public List<MyEnterpriseNoticeDTO> dtos;
    public Integer nextPageOffset;

    public List<MyEnterpriseNoticeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MyEnterpriseNoticeDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
}
