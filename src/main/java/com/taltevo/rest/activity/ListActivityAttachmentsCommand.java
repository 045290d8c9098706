/*
 * Request bean for paging through one activity's attachments by activity id and page anchor; both
 * are boxed, so either can be left null.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the list activity attachments request.
 */
public class ListActivityAttachmentsCommand {
    public Long activityId;
    public Long pageAnchor;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
