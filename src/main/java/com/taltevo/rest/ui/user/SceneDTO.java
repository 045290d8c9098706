/*
 * Pairs a scene token with a scene type, both Strings held in public mutable fields; the type is
 * not an enum, so any text is accepted.
 */
package com.taltevo.rest.ui.user;

/**
 * Data of a scene.
 */
public class SceneDTO {
    public String sceneToken;
    public String sceneType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
