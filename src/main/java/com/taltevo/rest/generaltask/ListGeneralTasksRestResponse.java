/*
 * Wraps a ListGeneralTasksResponse in a RestResponseBase subclass, with the payload in the public
 * response field and its accessors.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list general tasks request.
 */
public class ListGeneralTasksRestResponse extends RestResponseBase {
    public ListGeneralTasksResponse response;

    public ListGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListGeneralTasksResponse response) {
        this.response = response;
    }
}
