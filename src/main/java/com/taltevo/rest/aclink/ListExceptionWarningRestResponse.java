/*
 * Envelope putting a ListExceptionWarningResponse under RestResponseBase through the single
 * response field and its accessors.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListExceptionWarningRestResponse extends RestResponseBase {

    public ListExceptionWarningResponse response;

    public ListExceptionWarningResponse getResponse() {
        return response;
    }

    public void setResponse(ListExceptionWarningResponse response) {
        this.response = response;
    }

}
