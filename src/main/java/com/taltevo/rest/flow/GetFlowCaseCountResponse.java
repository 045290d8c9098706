package com.taltevo.rest.flow;

/**
 * Result of the get flow case count request.
 */
public class GetFlowCaseCountResponse {
    public Long count;

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
