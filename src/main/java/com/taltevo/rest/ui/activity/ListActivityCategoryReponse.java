/*
 * Returns activity categories as a list of ActivityCategoryDTO, stored and returned by reference,
 * so it may be null or shared.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.activity.ActivityCategoryDTO;

import java.util.List;

/**
 * Result of the list activity category request.
 */
public class ListActivityCategoryReponse {
    public List<ActivityCategoryDTO> activityCategoryList;

    public List<ActivityCategoryDTO> getActivityCategoryList() {
        return activityCategoryList;
    }

    public void setActivityCategoryList(List<ActivityCategoryDTO> activityCategoryList) {
        this.activityCategoryList = activityCategoryList;
    }
}
