/*
 * Returns one page of activity rules and the anchor for the next page.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListActivityRuleResponse {

    /**
     * The field is spelled ActivityRuleList, but its accessors are getActivityRuleList and
     * setActivityRuleList, so anything going through accessors sees the property as
     * activityRuleList.
     */
    @ItemType(ListActivityRuleDTO.class)
    private List<ListActivityRuleDTO> ActivityRuleList;
    private Long nextPageAnchor;

    public List<ListActivityRuleDTO> getActivityRuleList() {
        return ActivityRuleList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setActivityRuleList(List<ListActivityRuleDTO> activityRuleList) {
        ActivityRuleList = activityRuleList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
