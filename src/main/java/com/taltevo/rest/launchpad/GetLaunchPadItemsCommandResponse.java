package com.taltevo.rest.launchpad;

import java.util.List;

/**
 * Reply of the get launch pad items command request.
 */
public class GetLaunchPadItemsCommandResponse {
    /**
     * The getter returns this list itself, not a copy; null and empty are distinct states.
     */
    public List<LaunchPadItemDTO> launchPadItems;

    public List<LaunchPadItemDTO> getLaunchPadItems() {
        return launchPadItems;
    }

    public void setLaunchPadItems(List<LaunchPadItemDTO> launchPadItems) {
        this.launchPadItems = launchPadItems;
    }
}
