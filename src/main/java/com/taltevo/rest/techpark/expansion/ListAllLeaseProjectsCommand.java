package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list all lease projects request.
 */
public class ListAllLeaseProjectsCommand {
    /**
     * Boxed Long; null when the request leaves the community unset.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
