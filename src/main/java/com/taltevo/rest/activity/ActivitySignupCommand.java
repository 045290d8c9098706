package com.taltevo.rest.activity;

/**
 * Parameters of the activity signup request.
 */
public class ActivitySignupCommand {
    /**
     * Boxed Long, so an omitted activity id stays null rather than 0.
     */
    public Long activityId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
