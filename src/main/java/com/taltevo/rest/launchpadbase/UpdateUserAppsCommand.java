/*
 * Carries the parameters for updating a user's apps: a list of app ids, a list of entry ids and an
 * AppContext.
 */
package com.taltevo.rest.launchpadbase;

import java.util.List;

/**
 * Parameters of the update user apps request.
 */
public class UpdateUserAppsCommand {
    /**
     * Nothing here ties the two id lists together, so they may differ in length or be null.
     */
    public List<Long> appIds;
    public List<Long> entryIds;
    public AppContext context;

    public List<Long> getAppIds() {
        return appIds;
    }

    public void setAppIds(List<Long> appIds) {
        this.appIds = appIds;
    }

    public List<Long> getEntryIds() {
        return entryIds;
    }

    public void setEntryIds(List<Long> entryIds) {
        this.entryIds = entryIds;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
