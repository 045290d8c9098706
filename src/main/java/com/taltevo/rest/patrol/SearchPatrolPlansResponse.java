/*
 * Holds one page of patrol-plan search results: the plan list, a total count, a next-page anchor
 * and two Byte flags, all public with matching accessors. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchPatrolPlansResponse {

    /**
     * Integer here, while SearchPatrolTasksResponse uses Long for the same field.
     */
    public Integer                totalNum;

    public Long                   nextPageAnchor;

    @ItemType(PatrolPlanDTO.class)
    public List<PatrolPlanDTO>    patrolPlanDTOs;

    public Byte                   isView;

    public Byte                   isEdit;

    public Byte getIsEdit() {
        return isEdit;
    }

    public Byte getIsView() {
        return isView;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<PatrolPlanDTO> getPatrolPlanDTOs() {
        return patrolPlanDTOs;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setIsEdit(Byte isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsView(Byte isView) {
        this.isView = isView;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setPatrolPlanDTOs(List<PatrolPlanDTO> patrolPlanDTOs) {
        this.patrolPlanDTOs = patrolPlanDTOs;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
