/*
 * Request that holds community ids as one String, with a toString delegated to StringHelper.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class CommunityIdsStringCommand {
    public String communityIds;

    public String getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(String communityIds) {
        this.communityIds = communityIds;
    }

    /**
     * Returns whatever StringHelper.toJsonString produces for this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
