/*
 * Holds the inputs of a launch pad layout request, a Long version code plus name and scene token
 * strings, all public and mutable with plain accessors.
 */
package com.taltevo.rest.ui.launchpad;

/**
 * Parameters of the get launch pad layout by scene request.
 */
public class GetLaunchPadLayoutBySceneCommand {
    /**
     * Boxed Long, so an absent version is null rather than 0.
     */
    public Long versionCode;
    public String name;
    public String sceneToken;

    public Long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
