/*
 * Returns one page of punch members with a total count and an offset for the following page, and
 * is the payload of PunchListMembersOfDepartmentRestResponse.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the list punch members request.
 */
public class ListPunchMembersResponse {
    public Integer nextPageOffset;
    public List<PunchMemberDTO> punchMemberDTOS;
    /**
     * total is stored separately from punchMemberDTOS, so its value need not equal the size of
     * this page's list.
     */
    public Integer total;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<PunchMemberDTO> getPunchMemberDTOS() {
        return punchMemberDTOS;
    }

    public void setPunchMemberDTOS(List<PunchMemberDTO> punchMemberDTOS) {
        this.punchMemberDTOS = punchMemberDTOS;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
