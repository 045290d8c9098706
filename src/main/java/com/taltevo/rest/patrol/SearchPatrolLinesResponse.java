/*
 * Holds one page of patrol-line search results: the line list, a total count, a next-page anchor
 * and two Byte flags, each a public field with a getter and setter. toString renders the object
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchPatrolLinesResponse {

    /**
     * Integer here, while SearchPatrolTasksResponse uses Long for the same field.
     */
    public Integer               totalNum;

    public Long                  nextPageAnchor;

    @ItemType(PatrolLineDTO.class)
    public List<PatrolLineDTO> patrolLineDTOs;

    public Byte                  isView;

    public Byte                  isEdit;

    public Byte getIsEdit() {
        return isEdit;
    }

    public Byte getIsView() {
        return isView;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<PatrolLineDTO> getPatrolLineDTOs() {
        return patrolLineDTOs;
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

    public void setPatrolLineDTOs(List<PatrolLineDTO> patrolLineDTOs) {
        this.patrolLineDTOs = patrolLineDTOs;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
