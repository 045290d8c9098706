/*
 * Pairs one page of flow case results with the anchor value returned alongside it; the setter
 * keeps the given list reference itself, so the same list object is stored and returned.
 */
package com.taltevo.rest.flow;

import java.util.List;

/**
 * Result of the search flow case request.
 */
public class SearchFlowCaseResponse {
    public List<FlowCaseDTO> flowCases;
    public Long nextPageAnchor;

    public List<FlowCaseDTO> getFlowCases() {
        return flowCases;
    }

    public void setFlowCases(List<FlowCaseDTO> flowCases) {
        this.flowCases = flowCases;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
