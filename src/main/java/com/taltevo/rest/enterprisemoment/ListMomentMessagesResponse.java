/*
 * Holds one page of MomentMessageDTO entries plus the anchor for fetching the next page; unlike
 * the favourites result it carries no total count.
 */
package com.taltevo.rest.enterprisemoment;

import java.util.List;

/**
 * Result of the list moment messages request.
 */
public class ListMomentMessagesResponse {
    public Long nextPageAnchor;
    /**
     * The setter keeps the caller's list object rather than a copy.
     */
    public List<MomentMessageDTO> momentMessages;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<MomentMessageDTO> getMomentMessages() {
        return momentMessages;
    }

    public void setMomentMessages(List<MomentMessageDTO> momentMessages) {
        this.momentMessages = momentMessages;
    }
}
