/*
 * Extends RestResponseBase with a GetUserConfigAfterStartupResponse response field, whose only
 * content is a single SmartCardInfo.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetUserConfigAfterStartupResponse.
 */
public class GetUserConfigAfterStartupRestResponse extends RestResponseBase {
    public GetUserConfigAfterStartupResponse response;

    public GetUserConfigAfterStartupResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserConfigAfterStartupResponse response) {
        this.response = response;
    }
}
