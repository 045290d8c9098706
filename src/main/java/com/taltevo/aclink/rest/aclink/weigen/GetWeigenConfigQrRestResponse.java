/*
 * Extends RestResponseBase with a response field carrying a WeigenConfigQrResponse, which stays
 * null until the setter or a field write fills it.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class GetWeigenConfigQrRestResponse extends RestResponseBase {
    public WeigenConfigQrResponse response;

    public WeigenConfigQrResponse getResponse() {
        return response;
    }

    public void setResponse(WeigenConfigQrResponse response) {
        this.response = response;
    }
}
