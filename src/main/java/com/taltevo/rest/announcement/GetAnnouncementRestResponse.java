/*
 * Wraps one AnnouncementDTO in the RestResponseBase reply through its response field, which stays
 * null until set.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get announcement request.
 */
public class GetAnnouncementRestResponse extends RestResponseBase {
    public AnnouncementDTO response;

    public AnnouncementDTO getResponse() {
        return response;
    }

    public void setResponse(AnnouncementDTO response) {
        this.response = response;
    }
}
