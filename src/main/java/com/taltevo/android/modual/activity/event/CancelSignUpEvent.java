package com.taltevo.android.modual.activity.event;

import com.taltevo.rest.activity.ActivityDTO;

/**
 * Posted when a sign-up to an activity was cancelled, or the cancel failed; holds the activity as
 * the server returned it, null when none came back.
 */
public class CancelSignUpEvent {

    private ActivityDTO activityDTO;

    public CancelSignUpEvent(ActivityDTO activityDTO) {
        this.activityDTO = activityDTO;
    }

    public ActivityDTO getActivityDTO() {
        return activityDTO;
    }
}
