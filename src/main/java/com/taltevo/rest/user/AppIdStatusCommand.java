package com.taltevo.rest.user;

import java.util.List;

/**
 * Parameters of the app id status request.
 */
public class AppIdStatusCommand {
    /**
     * The list is held by reference; null and empty are both possible.
     */
    public List<Long> appIds;

    public List<Long> getAppIds() {
        return appIds;
    }

    public void setAppIds(List<Long> appIds) {
        this.appIds = appIds;
    }
}
