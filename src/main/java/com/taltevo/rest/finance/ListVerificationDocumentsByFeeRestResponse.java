/*
 * Wraps a ListVerificationDocumentsResponse as a REST reply payload, the same shape as the
 * by-customer variant, over the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListVerificationDocumentsByFeeRestResponse extends RestResponseBase {

    public ListVerificationDocumentsResponse response;

    public ListVerificationDocumentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListVerificationDocumentsResponse response) {
        this.response = response;
    }

}
