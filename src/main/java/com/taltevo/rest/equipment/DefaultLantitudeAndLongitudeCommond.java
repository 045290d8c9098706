/*
 * Carries one community id, which is null until setCommunityId is called.
 */
package com.taltevo.rest.equipment;

public class DefaultLantitudeAndLongitudeCommond {

    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
