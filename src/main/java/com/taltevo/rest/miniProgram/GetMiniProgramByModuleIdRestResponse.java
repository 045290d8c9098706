/*
 * Extends RestResponseBase with a GetMiniProgramByModuleIdResponse payload, reachable both as a
 * public field and through its accessors.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.rest.RestResponseBase;

public class GetMiniProgramByModuleIdRestResponse extends RestResponseBase {

    public GetMiniProgramByModuleIdResponse response;

    public GetMiniProgramByModuleIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetMiniProgramByModuleIdResponse response) {
        this.response = response;
    }
}
