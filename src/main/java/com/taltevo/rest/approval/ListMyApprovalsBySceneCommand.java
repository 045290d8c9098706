package com.taltevo.rest.approval;

/**
 * Parameters of the list my approvals by scene request.
 */
public class ListMyApprovalsBySceneCommand {
    /**
     * The only field. It is null until set, with no check in this class.
     */
    public String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
