/*
 * Response envelope that adds a typed BatchCreateVisitorsResponse payload to the shared
 * RestResponseBase fields. The payload stays null until setResponse is called.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class OpenapiBatchCreateVisitorsRestResponse extends RestResponseBase {
    public BatchCreateVisitorsResponse response;

    public BatchCreateVisitorsResponse getResponse() {
        return response;
    }

    public void setResponse(BatchCreateVisitorsResponse response) {
        this.response = response;
    }

}
