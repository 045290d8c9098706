/*
 * One page of search results: a list of ServiceModuleInfoDTO items, a nextPageAnchor for the
 * following page and a totalNum count. All three are stored without checks.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchServiceModuleResponse {
    /**
     * Names ServiceModuleInfoDTO as the element class, because the List type argument is erased at
     * run time.
     */
    @ItemType(ServiceModuleInfoDTO.class)
    public List<ServiceModuleInfoDTO> dtos;
    public Long nextPageAnchor;
    /**
     * A Long count that is separate from dtos.size(); nothing in this class keeps the two in step.
     */
    public Long totalNum;


    public List<ServiceModuleInfoDTO> getDtos() {
        return dtos;
    }


    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }


    public Long getTotalNum() {
        return totalNum;
    }

    public void setDtos(List<ServiceModuleInfoDTO> dtos) {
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
