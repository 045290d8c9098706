package com.taltevo.rest.ui.organization;

/**
 * Parameters of the list communities by scene request.
 */
public class ListCommunitiesBySceneCommand {
    /**
     * The only parameter; it stays null until set.
     */
    public String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
