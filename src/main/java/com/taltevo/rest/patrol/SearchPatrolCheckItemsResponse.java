/*
 * Holds one page of check-item search results as public fields with matching accessors: the item
 * list, a total count, a next-page anchor and two Byte flags. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchPatrolCheckItemsResponse {

    /**
     * Integer here, while SearchPatrolTasksResponse uses Long for the same field.
     */
    public Integer                totalNum;

    public Long                   nextPageAnchor;

    @ItemType(PatrolCheckItemDTO.class)
    public List<PatrolCheckItemDTO> patrolItemDTO;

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

    public List<PatrolCheckItemDTO> getPatrolItemDTO() {
        return patrolItemDTO;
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

    public void setPatrolItemDTO(List<PatrolCheckItemDTO> patrolItemDTO) {
        this.patrolItemDTO = patrolItemDTO;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
