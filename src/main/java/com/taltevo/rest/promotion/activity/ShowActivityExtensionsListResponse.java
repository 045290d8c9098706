/*
 * Returns one page of activity extension good entries together with the anchor for the next page;
 * both are stored as given.
 */
package com.taltevo.rest.promotion.activity;

import java.util.List;

public class ShowActivityExtensionsListResponse {

    private List<ActivityExtensionGoodInfoDTO> activityExtensionGoodInfoDTOList;

    /**
     * A boxed Long, so it stays null when the setter is never called.
     */
    private Long nextPageAnchor;

    public List<ActivityExtensionGoodInfoDTO> getActivityExtensionGoodInfoDTOList() {
        return activityExtensionGoodInfoDTOList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setActivityExtensionGoodInfoDTOList(List<ActivityExtensionGoodInfoDTO> activityExtensionGoodInfoDTOList) {
        this.activityExtensionGoodInfoDTOList = activityExtensionGoodInfoDTOList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
