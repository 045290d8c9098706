/*
 * Carries the input for posting an evaluation: the user, flow case and node ids, plus a list of
 * FlowEvaluateItemStar ratings.
 */
package com.taltevo.rest.flow;

import java.util.List;

/**
 * Parameters of the flow post evaluate request.
 */
public class FlowPostEvaluateCommand {
    public Long userId;
    public Long flowCaseId;
    public Long flowNodeId;
    /**
     * Stored and returned as the same reference, so it may be null or empty. Nothing here rejects
     * two entries with the same itemId.
     */
    public List<FlowEvaluateItemStar> stars;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public List<FlowEvaluateItemStar> getStars() {
        return stars;
    }

    public void setStars(List<FlowEvaluateItemStar> stars) {
        this.stars = stars;
    }
}
