/*
 * Wraps an InitPageResponse as the typed response of the page init query and extends
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class InitPageRestResponse extends RestResponseBase {

    public InitPageResponse response;

    public InitPageResponse getResponse() {
        return response;
    }

    public void setResponse(InitPageResponse response) {
        this.response = response;
    }
}
