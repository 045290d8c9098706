/*
 * Holds one page of MomentDTO entries with the next page anchor and a separate newMessageCount.
 */
package com.taltevo.rest.enterprisemoment;

import java.util.List;

/**
 * Result of the list moments request.
 */
public class ListMomentsResponse {
    public List<MomentDTO> moments;
    public Long nextPageAnchor;
    /**
     * Integer kept apart from the moments list, so it does not depend on how many moments this
     * page holds; it is null when never set.
     */
    public Integer newMessageCount;

    public List<MomentDTO> getMoments() {
        return moments;
    }

    public void setMoments(List<MomentDTO> moments) {
        this.moments = moments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(Integer newMessageCount) {
        this.newMessageCount = newMessageCount;
    }
}
