package com.taltevo.rest.launchpad;

/**
 * Reply of the get launch pad items command request.
 */
public class GetLaunchPadItemsCommandResponse {
    public String launchPadItems;

    public String getLaunchPadItems() {
        return launchPadItems;
    }

    public void setLaunchPadItems(String launchPadItems) {
        this.launchPadItems = launchPadItems;
    }
}
