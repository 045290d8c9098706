package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list enterprise notice by user id request.
 */
public class ListEnterpriseNoticeByUserIdRestResponse extends RestResponseBase {
    /**
     * Payload holding the notice page; it is null until set, since the envelope has no default.
     */
    public ListEnterpriseNoticeResponse response;

    public ListEnterpriseNoticeResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseNoticeResponse response) {
        this.response = response;
    }
}
