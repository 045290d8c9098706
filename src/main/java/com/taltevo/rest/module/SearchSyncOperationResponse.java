/*
 * One page of sync operation results: a list of SyncOperationDTO items with nextPageAnchor and
 * totalNum, matching SearchServiceModuleResponse field for field.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchSyncOperationResponse {
    /**
     * Names SyncOperationDTO as the element class, because Java erases the List type argument at
     * run time.
     */
    @ItemType(SyncOperationDTO.class)
    public List<SyncOperationDTO> dtos;
    public Long nextPageAnchor;
    /**
     * A Long count stored on its own and not derived from dtos.
     */
    public Long totalNum;


    public List<SyncOperationDTO> getDtos() {
        return dtos;
    }


    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }


    public Long getTotalNum() {
        return totalNum;
    }

    public void setDtos(List<SyncOperationDTO> dtos) {
        this.dtos = dtos;
    }


    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }


    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
