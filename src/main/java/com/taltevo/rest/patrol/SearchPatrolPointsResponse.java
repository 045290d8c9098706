/*
 * Holds one page of patrol-point search results: the point list, a total count, a next-page anchor
 * and two Byte flags, each a public field with a getter and setter. toString renders the object
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchPatrolPointsResponse {

    /**
     * Integer here, while SearchPatrolTasksResponse uses Long for the same field.
     */
    public Integer                       totalNum;

    public Long                          nextPageAnchor;

    @ItemType(PatrolPointDTO.class)
    public List<PatrolPointDTO>          patrolPointDTOs;

    public Byte                          isView;

    public Byte                          isEdit;

    public Byte getIsEdit() {
        return isEdit;
    }

    public Byte getIsView() {
        return isView;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<PatrolPointDTO> getPatrolPointDTOs() {
        return patrolPointDTOs;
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

    public void setPatrolPointDTOs(List<PatrolPointDTO> patrolPointDTOs) {
        this.patrolPointDTOs = patrolPointDTOs;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
