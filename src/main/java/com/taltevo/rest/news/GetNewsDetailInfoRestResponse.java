package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get news detail info request.
 */
public class GetNewsDetailInfoRestResponse extends RestResponseBase {
    /**
     * The reply payload; it stays null until setResponse is called.
     */
    public GetNewsDetailInfoResponse response;

    public GetNewsDetailInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetNewsDetailInfoResponse response) {
        this.response = response;
    }
}
