/*
 * Asks for the approval categories of one approval type Byte within the scene named by a token.
 * Both fields may be null, and neither is checked here.
 */
package com.taltevo.rest.approval;

/**
 * Parameters of the list approval category by scene request.
 */
public class ListApprovalCategoryBySceneCommand {
    public Byte approvalType;
    public String sceneToken;

    public Byte getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Byte approvalType) {
        this.approvalType = approvalType;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
