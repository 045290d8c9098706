/*
 * Carries one page of members for an exception-request statistic, together with the statistic
 * items that page belongs to, and is the payload of
 * PunchListMembersOfAPunchExceptionRequestRestResponse. Statistic items use
 * PunchExceptionRequestStatisticsItemDTO and members use PunchMemberDTO. Every field is a public,
 * nullable reference with a plain accessor pair, so callers may read or assign it either way.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the list punch exception request members request.
 */
public class ListPunchExceptionRequestMembersResponse {
    public List<PunchExceptionRequestStatisticsItemDTO> allItems;
    public PunchExceptionRequestStatisticsItemDTO currentItem;
    public List<PunchMemberDTO> punchMemberDTOS;
    /**
     * nextPageOffset is an Integer, so it reads null when left unset; the class gives it no
     * default.
     */
    public Integer nextPageOffset;

    public List<PunchExceptionRequestStatisticsItemDTO> getAllItems() {
        return allItems;
    }

    public void setAllItems(List<PunchExceptionRequestStatisticsItemDTO> allItems) {
        this.allItems = allItems;
    }

    public PunchExceptionRequestStatisticsItemDTO getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(PunchExceptionRequestStatisticsItemDTO currentItem) {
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
