/*
 * Asks for one page of announcements in a community, optionally filtered by a publish status Byte.
 */
package com.taltevo.rest.announcement;

/**
 * Parameters of the list announcement request.
 */
public class ListAnnouncementCommand {
    public Long communityId;
    /**
     * Pairs with nextPageAnchor in ListAnnouncementResponse, so paging goes by anchor and pageSize
     * rather than by offset.
     */
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * AnnouncementPublishStatus.fromCode turns this value into a constant, giving null for
     * anything other than 1 or 2.
     */
    public Byte publishStatus;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Byte getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }
}
