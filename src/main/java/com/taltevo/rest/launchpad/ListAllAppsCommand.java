package com.taltevo.rest.launchpad;

/**
 * Parameters of the list all apps request.
 */
public class ListAllAppsCommand {
    public Long groupId;
    public String context;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
