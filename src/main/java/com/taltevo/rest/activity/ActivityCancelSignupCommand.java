package com.taltevo.rest.activity;

/**
 * Parameters of the activity cancel signup request.
 */
public class ActivityCancelSignupCommand {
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
