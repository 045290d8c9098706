/*
 * Asks for topic query filters of one filterType within a scene token; both are plain Strings,
 * neither is validated, and either may be null.
 */
package com.taltevo.rest.ui.forum;

/**
 * Parameters of the get topic query filter request.
 */
public class GetTopicQueryFilterCommand {
    public String sceneToken;
    public String filterType;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
