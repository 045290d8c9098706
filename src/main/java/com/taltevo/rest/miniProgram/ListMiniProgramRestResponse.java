/*
 * Extends RestResponseBase with a ListMiniProgramResponse payload, held in the public response
 * field.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.rest.RestResponseBase;

public class ListMiniProgramRestResponse extends RestResponseBase {

    public ListMiniProgramResponse response;

    public ListMiniProgramResponse getResponse() {
        return response;
    }

    public void setResponse(ListMiniProgramResponse response) {
        this.response = response;
    }
}
