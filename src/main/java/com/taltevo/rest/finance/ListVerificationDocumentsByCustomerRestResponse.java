/*
 * Wraps a ListVerificationDocumentsResponse as a REST reply payload.
 * ListVerificationDocumentsByFeeRestResponse uses the same payload type, so both share one result
 * shape.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListVerificationDocumentsByCustomerRestResponse extends RestResponseBase {

    public ListVerificationDocumentsResponse response;

    public ListVerificationDocumentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListVerificationDocumentsResponse response) {
        this.response = response;
    }

}
