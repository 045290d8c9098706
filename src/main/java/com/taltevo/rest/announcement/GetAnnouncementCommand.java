/*
 * Names the announcement to fetch by its id, together with a community id. Both are boxed Longs
 * that may be null, and the class checks neither.
 */
package com.taltevo.rest.announcement;

/**
 * Parameters of the get announcement request.
 */
public class GetAnnouncementCommand {
    public Long announcementId;
    public Long communityId;

    public Long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(Long announcementId) {
        this.announcementId = announcementId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
