/*
 * Asks for all apps of a group id within an AppContext that can name a community, organization and
 * family. Either field may be null.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppContext;

/**
 * Parameters of the list all apps request.
 */
public class ListAllAppsCommand {
    public Long groupId;
    public AppContext context;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
