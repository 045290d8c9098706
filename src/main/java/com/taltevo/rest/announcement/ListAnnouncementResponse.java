/*
 * Holds one page of announcements together with the anchor for the next page, and
 * ListAnnouncementRestResponse wraps it. Both fields may be null, and the class sets no meaning
 * for a null anchor.
 */
package com.taltevo.rest.announcement;

import java.util.List;

/**
 * Result of the list announcement request.
 */
public class ListAnnouncementResponse {
    public Long nextPageAnchor;
    public List<AnnouncementDTO> announcementDTOs;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<AnnouncementDTO> getAnnouncementDTOs() {
        return announcementDTOs;
    }

    public void setAnnouncementDTOs(List<AnnouncementDTO> announcementDTOs) {
        this.announcementDTOs = announcementDTOs;
    }
}
