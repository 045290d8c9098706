/*
 * Sends a list of item ids for a group, together with an AppContext. The list is stored by
 * reference and may be null, empty or hold duplicates, because nothing in this class checks it.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppContext;

import java.util.List;

/**
 * Parameters of the update user apps request.
 */
public class UpdateUserAppsCommand {
    public List<Long> itemIds;
    public Long groupId;
    public AppContext context;

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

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
