package com.taltevo.rest.flow;

/**
 * Result of the get flow case count request.
 */
public class GetFlowCaseCountResponse {
    /**
     * Boxed Integer, so an unset count is null, not 0.
     */
    public Integer count;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
