package com.taltevo.rest.yellowPage;

/**
 * Parameters of the get yellow page topic request: the community whose maker zone is asked for.
 */
public class GetYellowPageTopicCommand {
    /**
     * Boxed Long, so an omitted community id stays null.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
