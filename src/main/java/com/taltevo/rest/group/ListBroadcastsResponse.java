package com.taltevo.rest.group;

import java.util.List;

/**
 * A page of a club's broadcasts, and the anchor of the next page (none after the last).
 */
public class ListBroadcastsResponse {
    /**
     * The getter returns the stored list itself, not a copy; the list may be empty or null.
     */
    public List<BroadcastDTO> broadcasts;
    public Long nextPageAnchor;

    public List<BroadcastDTO> getBroadcasts() {
        return broadcasts;
    }

    public void setBroadcasts(List<BroadcastDTO> broadcasts) {
        this.broadcasts = broadcasts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
