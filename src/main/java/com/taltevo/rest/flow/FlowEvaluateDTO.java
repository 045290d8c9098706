/*
 * Wraps a list of FlowEvaluateResultDTO. The getter and setter share the list reference, so the
 * list may be null, empty or changed by a caller.
 */
package com.taltevo.rest.flow;

import java.util.List;

/**
 * Data of a flow evaluate.
 */
public class FlowEvaluateDTO {
    public List<FlowEvaluateResultDTO> results;

    public List<FlowEvaluateResultDTO> getResults() {
        return results;
    }

    public void setResults(List<FlowEvaluateResultDTO> results) {
        this.results = results;
    }
}
