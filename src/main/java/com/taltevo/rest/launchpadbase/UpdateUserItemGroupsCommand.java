/*
 * Request pairing a list of group ids with an AppContext. The setter assigns the list reference as
 * given, without copying, sorting or removing duplicates.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateUserItemGroupsCommand {
    public List<Long> groupIds;
    public AppContext context;

    public AppContext getContext() {
        return context;
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
