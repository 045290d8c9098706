/*
 * Names the announcement to like by its id alone; this boxed Long may be null.
 */
package com.taltevo.rest.announcement;

/**
 * Parameters of the like announcement request.
 */
public class LikeAnnouncementCommand {
    public Long announcementId;

    public Long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(Long announcementId) {
        this.announcementId = announcementId;
    }
}
