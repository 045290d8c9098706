/*
 * One page of ServiceAllianceDTO entries with the anchor of the next page and a skipType byte;
 * ListServiceAllianceEnterpriseRestResponse wraps it.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

/**
 * Result of the service alliance list request.
 */
public class ServiceAllianceListResponse {
    /**
     * skipType is a boxed Byte, null when absent, separate from each entry's Long jumpType.
     */
    public Byte skipType;
    public List<ServiceAllianceDTO> dtos;
    public Long nextPageAnchor;

    public Byte getSkipType() {
        return skipType;
    }

    public void setSkipType(Byte skipType) {
        this.skipType = skipType;
    }

    public List<ServiceAllianceDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ServiceAllianceDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
