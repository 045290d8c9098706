package com.taltevo.rest.community_map;

/**
 * Parameters of the list community map search types request.
 */
public class ListCommunityMapSearchTypesCommand {
    /**
     * The scene token is the only input; it is not checked here.
     */
    public String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
