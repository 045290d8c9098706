package com.taltevo.rest.techpark.expansion;

public class ListAllLeaseProjectsCommand {
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
