/*
 * Request bean for the second sign-up order form: the activity id that the first form also
 * carries, plus the name of the client app sending the request.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the create signup order v2 request.
 */
public class CreateSignupOrderV2Command {
    public Long activityId;
    public String clientAppName;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }
}
