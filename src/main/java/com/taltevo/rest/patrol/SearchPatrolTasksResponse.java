/*
 * Holds one page of patrol-task results with a total, a next-page anchor and two Byte flags, all
 * public with accessors. SearchPatrolHistoryTasksRestResponse and
 * SearchPatrolTodayTasksRestResponse both carry this type.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchPatrolTasksResponse {

    /**
     * Long rather than the Integer the other search responses use, so code that handles counts
     * alike across responses must convert.
     */
    public Long                  totalNum;

    public Long                  nextPageAnchor;

    @ItemType(PatrolTaskDTO.class)
    public List<PatrolTaskDTO>   patrolTaskDTO;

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

    public List<PatrolTaskDTO> getPatrolTaskDTO() {
        return patrolTaskDTO;
    }

    public Long getTotalNum() {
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

    public void setPatrolTaskDTO(List<PatrolTaskDTO> patrolTaskDTO) {
        this.patrolTaskDTO = patrolTaskDTO;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
