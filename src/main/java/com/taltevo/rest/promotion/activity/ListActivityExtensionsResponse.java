/*
 * Returns one page of activity extensions together with an anchor value for the next page; both
 * are stored as given and either may be null.
 */
package com.taltevo.rest.promotion.activity;

import java.util.List;

public class ListActivityExtensionsResponse {

    private List<ActivityExtensionsDTO> activityExtensionsList;

    /**
     * Boxed Long, so it stays null when the setter is never called.
     */
    private Long nextPageAnchor;

    public List<ActivityExtensionsDTO> getActivityExtensionsList() {
        return activityExtensionsList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setActivityExtensionsList(List<ActivityExtensionsDTO> activityExtensionsList) {
        this.activityExtensionsList = activityExtensionsList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
