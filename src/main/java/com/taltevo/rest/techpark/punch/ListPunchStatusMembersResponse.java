/*
 * Mirrors ListPunchExceptionRequestMembersResponse for punch status statistics instead of
 * exception requests: its statistic items are PunchStatusStatisticsItemDTO, members are
 * PunchMemberDTO, and nextPageOffset covers paging. PunchListMembersOfAPunchStatusRestResponse
 * wraps it as its payload.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the list punch status members request.
 */
public class ListPunchStatusMembersResponse {
    public List<PunchStatusStatisticsItemDTO> allItems;
    /**
     * currentItem is held apart from allItems; nothing here requires it to be one of that list's
     * elements.
     */
    public PunchStatusStatisticsItemDTO currentItem;
    public List<PunchMemberDTO> punchMemberDTOS;
    public Integer nextPageOffset;

    public List<PunchStatusStatisticsItemDTO> getAllItems() {
        return allItems;
    }

    public void setAllItems(List<PunchStatusStatisticsItemDTO> allItems) {
        this.allItems = allItems;
    }

    public PunchStatusStatisticsItemDTO getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(PunchStatusStatisticsItemDTO currentItem) {
        this.currentItem = currentItem;
    }

    public List<PunchMemberDTO> getPunchMemberDTOS() {
        return punchMemberDTOS;
    }

    public void setPunchMemberDTOS(List<PunchMemberDTO> punchMemberDTOS) {
        this.punchMemberDTOS = punchMemberDTOS;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
}
