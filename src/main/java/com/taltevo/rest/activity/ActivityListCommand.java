/*
 * Mutable request bean carrying which activity to list and a paging anchor; each public field can
 * be set directly or through its accessor pair.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the activity list request.
 */
public class ActivityListCommand {
    public Long activityId;
    public Long anchor;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }
}
