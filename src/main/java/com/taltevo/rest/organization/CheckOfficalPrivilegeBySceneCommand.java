/*
 * Carries a scene token and a category id for checking official privilege; the answer comes back
 * as CheckOfficalPrivilegeResponse inside CheckOfficalPrivilegeBySceneRestResponse.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the check offical privilege by scene request.
 */
public class CheckOfficalPrivilegeBySceneCommand {
    /**
     * Opaque string, stored as given.
     */
    public String sceneToken;
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
