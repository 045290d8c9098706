/*
 * Response wrapper around an AppDTO payload, with the inherited RestResponseBase fields beside
 * response, which stays null unless set.
 */
package com.taltevo.rest.app;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>获取APP信息的response</p>
 */
public class GetAppInfoRestResponse extends RestResponseBase {

    public AppDTO response;

    public GetAppInfoRestResponse() {
    }

    public AppDTO getResponse() {
        return response;
    }

    public void setResponse(AppDTO response) {
        this.response = response;
    }
}
