package com.taltevo.rest.launchpadbase;

import java.util.List;

/**
 * Reply of the list launch pad apps request.
 */
public class ListLaunchPadAppsResponse {
    public List<AppDTO> apps;

    /**
     * Returns the stored list itself, so changes made through it show here too.
     */
    public List<AppDTO> getApps() {
        return apps;
    }

    public void setApps(List<AppDTO> apps) {
        this.apps = apps;
    }
}
