package com.taltevo.rest.ui.launchpad;

public class GetLaunchPadItemsBySceneCommand {
    public String sceneToken;
    public String itemLocation;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }
}
