package com.taltevo.rest.yellowPage;

import java.util.List;

public class ServiceAllianceListResponse {
    public Byte skipType;
    public List<Object> dtos;
    public Long nextPageAnchor;

    public Byte getSkipType() {
        return skipType;
    }

    public void setSkipType(Byte skipType) {
        this.skipType = skipType;
    }

    public List<Object> getDtos() {
        return dtos;
    }

    public void setDtos(List<Object> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
