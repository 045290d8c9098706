/*
 * One page of abnormal flow cases, holding the cases, a total count and an anchor for the next
 * page, with a JSON toString.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAbnormalFlowCasesResponse {

    public Long nextPageAnchor;

    public Integer totalNum;

    @ItemType(FlowCaseDTO.class)
    public List<FlowCaseDTO> flowCases;

    /**
     * The no-argument constructor leaves all three fields null, for code that fills the bean
     * through its setters.
     */
    public ListAbnormalFlowCasesResponse() {

    }

    public List<FlowCaseDTO> getFlowCases() {
        return flowCases;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setFlowCases(List<FlowCaseDTO> flowCases) {
        this.flowCases = flowCases;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets all three fields at once and keeps the list reference without copying it.
     */
    public ListAbnormalFlowCasesResponse(Long nextPageAnchor, Integer totalNum,
        List<FlowCaseDTO> flowCases) {
        this.nextPageAnchor = nextPageAnchor;
        this.totalNum = totalNum;
        this.flowCases = flowCases;
    }
}
