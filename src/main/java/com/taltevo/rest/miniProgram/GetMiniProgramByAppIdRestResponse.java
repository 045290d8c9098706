/*
 * Adds a GetMiniProgramByAppIdResponse payload to the RestResponseBase fields; the payload is held
 * in the public response field and is null until set.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.rest.RestResponseBase;

public class GetMiniProgramByAppIdRestResponse extends RestResponseBase {
    public GetMiniProgramByAppIdResponse response;

    public GetMiniProgramByAppIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetMiniProgramByAppIdResponse response) {
        this.response = response;
    }
}
