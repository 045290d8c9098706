package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list my meeting templates request.
 */
public class ListMyMeetingTemplatesRestResponse extends RestResponseBase {
    /**
     * The inner reply carries both the template list and the next page offset.
     */
    public ListMyMeetingTemplateResponse response;

    public ListMyMeetingTemplateResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingTemplateResponse response) {
        this.response = response;
    }
}
