/*
 * Holds one page of activities together with a Long anchor for the page that follows. The fields
 * are public and also have getters and setters, so code may use either.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.activity.ActivityDTO;

import java.util.List;

/**
 * Result of the list official activities by scene request.
 */
public class ListOfficialActivitiesBySceneReponse {
    public List<ActivityDTO> activities;
    public Long nextPageAnchor;

    public List<ActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityDTO> activities) {
        this.activities = activities;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
