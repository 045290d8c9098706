package com.taltevo.rest.ui.group;

public class ListNearbyGroupBySceneCommand {
    public Integer pageOffset;

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }
}
