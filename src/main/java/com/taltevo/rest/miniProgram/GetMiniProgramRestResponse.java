/*
 * Extends RestResponseBase with a GetMiniProgramResponse payload; the response field stays null
 * until it is assigned or setResponse is called.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.rest.RestResponseBase;

public class GetMiniProgramRestResponse extends RestResponseBase {

    public GetMiniProgramResponse response;


    public GetMiniProgramResponse getResponse() {
        return response;
    }

    public void setResponse(GetMiniProgramResponse response) {
        this.response = response;
    }
}
