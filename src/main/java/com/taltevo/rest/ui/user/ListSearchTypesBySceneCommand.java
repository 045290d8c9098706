package com.taltevo.rest.ui.user;

/**
 * Parameters of the list search types by scene request.
 */
public class ListSearchTypesBySceneCommand {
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
