/*
 * Wraps a ListAnnouncementResponse, which is a page plus its next anchor, in the RestResponseBase
 * reply. The announcements are therefore reached as response.announcementDTOs.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list announcement request.
 */
public class ListAnnouncementRestResponse extends RestResponseBase {
    public ListAnnouncementResponse response;

    public ListAnnouncementResponse getResponse() {
        return response;
    }

    public void setResponse(ListAnnouncementResponse response) {
        this.response = response;
    }
}
