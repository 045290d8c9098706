/*
 * One page of meter search results: the meters list, the anchor to pass for the next page and a
 * total count.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchMetersResponse {

    @ItemType(MeterInfoDTO.class)
    public List<MeterInfoDTO> meters;

    public Long nextPageAnchor;

    /**
     * totalNum is kept apart from meters.size(), so it can count more rows than this page holds.
     */
    public Long totalNum;

    /**
     * The explicit no-argument constructor leaves every field null.
     */
    public SearchMetersResponse() {

    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<MeterInfoDTO> getMeters() {
        return meters;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setMeters(List<MeterInfoDTO> meters) {
        this.meters = meters;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
}
