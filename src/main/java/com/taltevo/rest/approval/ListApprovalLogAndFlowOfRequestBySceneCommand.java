package com.taltevo.rest.approval;

/**
 * Parameters of the list approval log and flow of request by scene request: the scene and the approval request.
 */
public class ListApprovalLogAndFlowOfRequestBySceneCommand {
    public String sceneToken;
    /**
     * Both fields start null. Nothing here ties requestId to the scene token.
     */
    public Long requestId;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }
}
