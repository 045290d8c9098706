/*
 * Extends RestResponseBase with a ProtocolTemplateVariableDataResponse payload. The payload is
 * null after construction until setResponse assigns it.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.service_agreement.ProtocolTemplateVariableDataResponse;

public class AdminServiceAgreementGetProtocolTemplateVariableDataRestResponse extends RestResponseBase {

    public ProtocolTemplateVariableDataResponse response;

    public AdminServiceAgreementGetProtocolTemplateVariableDataRestResponse() {
    }

    public ProtocolTemplateVariableDataResponse getResponse() {
        return response;
    }

    /**
     * Stores the reference as given, so later changes to the payload's list remain visible through
     * this envelope.
     */
    public void setResponse(ProtocolTemplateVariableDataResponse response) {
        this.response = response;
    }
}
