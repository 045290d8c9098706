/*
 * Holds a scene token and a module name for an entrance-by-privilege request; both are plain
 * Strings, may be null and are not checked.
 */
package com.taltevo.rest.ui.privilege;

/**
 * Parameters of the get entrance by privilege request.
 */
public class GetEntranceByPrivilegeCommand {
    public String sceneToken;
    public String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
