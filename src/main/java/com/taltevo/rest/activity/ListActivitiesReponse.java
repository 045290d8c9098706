/*
 * Result bean carrying a page of activities and the anchor for fetching the next page; the getter
 * returns the stored list itself, not a copy.
 */
package com.taltevo.rest.activity;

import java.util.List;

/**
 * Result of the list activities request.
 */
public class ListActivitiesReponse {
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
