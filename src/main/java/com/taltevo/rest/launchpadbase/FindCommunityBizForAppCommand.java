package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the find community biz for app request.
 */
public class FindCommunityBizForAppCommand {
    /**
     * Boxed, so an unset community id arrives as null.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
