/*
 * Response envelope for the by-customer export of verification documents, adding a
 * ListVerificationDocumentsResponse payload to RestResponseBase.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ExportVerificationDocumentsByCustomerRestResponse extends RestResponseBase {

    public ListVerificationDocumentsResponse response;

    public ExportVerificationDocumentsByCustomerRestResponse() {
    }

    public ListVerificationDocumentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListVerificationDocumentsResponse response) {
        this.response = response;
    }
}
