/*
 * A page of OnePunchPushTargetDetail rows with the anchor for the following page and a total
 * count; with no toString override it prints Object's default form rather than JSON.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import java.util.List;

public class OnePunchPushTargetDetailsDTO {

    public List<OnePunchPushTargetDetail> targetDetails;
    public Long nextPageAnchor;
    /**
     * Boxed Integer, so it is null when the producer did not set it.
     */
    public Integer totalNum;

    public OnePunchPushTargetDetailsDTO(){

    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<OnePunchPushTargetDetail> getTargetDetails() {
        return targetDetails;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTargetDetails(List<OnePunchPushTargetDetail> targetDetails) {
        this.targetDetails = targetDetails;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}
