package com.taltevo.rest.announcement;

/**
 * Parameters of the cancel like announcement request.
 */
public class CancelLikeAnnouncementCommand {
    /**
     * Null until set. This class does not check it.
     */
    public Long announcementId;

    public Long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(Long announcementId) {
        this.announcementId = announcementId;
    }
}
