package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get meeting template by id request.
 */
public class GetMeetingTemplateByIdRestResponse extends RestResponseBase {
    /**
     * Null until set; the accessors read and write this field directly.
     */
    public MeetingTemplateDTO response;

    public MeetingTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingTemplateDTO response) {
        this.response = response;
    }
}
