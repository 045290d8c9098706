/*
 * Asks for topic sent scopes of one scopeType within a scene token; both are plain Strings with no
 * validation, and either may be null.
 */
package com.taltevo.rest.ui.forum;

/**
 * Parameters of the get topic sent scope request.
 */
public class GetTopicSentScopeCommand {
    public String scopeType;
    public String sceneToken;

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
