package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get enterprise notice detail request.
 */
public class GetEnterpriseNoticeDetailRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it stays null until set, because nothing in this class fills it.
     */
    public EnterpriseNoticeDTO response;

    public EnterpriseNoticeDTO getResponse() {
        return response;
    }

    public void setResponse(EnterpriseNoticeDTO response) {
        this.response = response;
    }
}
