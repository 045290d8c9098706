/*
 * Holds the two String inputs of a launch pad items request, a scene token and an item location,
 * read and written through public fields or plain accessors with no validation; either may be
 * null.
 */
package com.taltevo.rest.ui.launchpad;

/**
 * Parameters of the get launch pad items by scene request.
 */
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
