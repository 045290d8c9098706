package com.taltevo.rest.ui.group;

/**
 * Parameters of the list nearby group by scene request.
 */
public class ListNearbyGroupBySceneCommand {
    /**
     * Boxed Integer, so an absent offset stays null rather than zero.
     */
    public Integer pageOffset;

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }
}
