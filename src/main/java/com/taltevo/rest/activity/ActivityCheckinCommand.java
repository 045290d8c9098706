package com.taltevo.rest.activity;

/**
 * Parameters of the activity checkin request.
 */
public class ActivityCheckinCommand {
    /**
     * activityId is boxed, so it can be left null.
     */
    public Long activityId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
