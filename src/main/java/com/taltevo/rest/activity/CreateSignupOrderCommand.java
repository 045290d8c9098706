package com.taltevo.rest.activity;

/**
 * Parameters of the create signup order request.
 */
public class CreateSignupOrderCommand {
    /**
     * Boxed Long. A request without an activity id leaves it null.
     */
    public Long activityId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
