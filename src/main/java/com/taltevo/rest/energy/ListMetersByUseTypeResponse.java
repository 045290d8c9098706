/*
 * Returns one page of meters with a total count and a next-page anchor, and renders itself as JSON
 * in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMetersByUseTypeResponse {

    /**
     * Unlike the list fields of the sibling responses, meters carries no ItemType annotation
     * naming MeterDTO.
     */
    public List<MeterDTO> meters;
    public Integer totalNum;
    public Long nextPageAnchor;

    public List<MeterDTO> getMeters() {
        return meters;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setMeters(List<MeterDTO> meters) {
        this.meters = meters;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
