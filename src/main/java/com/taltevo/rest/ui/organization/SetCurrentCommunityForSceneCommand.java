package com.taltevo.rest.ui.organization;

/**
 * Parameters of the set current community for scene request.
 */
public class SetCurrentCommunityForSceneCommand {
    /**
     * Boxed, so a missing id stays null instead of zero.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
