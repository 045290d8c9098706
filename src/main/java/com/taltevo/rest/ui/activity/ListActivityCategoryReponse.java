package com.taltevo.rest.ui.activity;

import java.util.List;

public class ListActivityCategoryReponse {
    public List<Object> activityCategoryList;

    public List<Object> getActivityCategoryList() {
        return activityCategoryList;
    }

    public void setActivityCategoryList(List<Object> activityCategoryList) {
        this.activityCategoryList = activityCategoryList;
    }
}
