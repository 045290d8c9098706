package com.taltevo.rest.community;

/**
 * Parameters of the list buildings for app request.
 */
public class ListBuildingsForAppCommand {
    /**
     * This is a boxed Long, so it stays null until a community is set.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
