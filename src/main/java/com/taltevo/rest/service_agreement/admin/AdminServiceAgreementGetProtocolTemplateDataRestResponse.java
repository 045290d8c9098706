/*
 * Extends RestResponseBase with a ProtocolTemplateDataResponse payload. The no-argument
 * constructor leaves that payload null until setResponse stores one.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.service_agreement.ProtocolTemplateDataResponse;

public class AdminServiceAgreementGetProtocolTemplateDataRestResponse extends RestResponseBase {

    public ProtocolTemplateDataResponse response;

    public AdminServiceAgreementGetProtocolTemplateDataRestResponse() {
    }

    public ProtocolTemplateDataResponse getResponse() {
        return response;
    }

    /**
     * The payload's list may itself be null or empty; nothing here checks it.
     */
    public void setResponse(ProtocolTemplateDataResponse response) {
        this.response = response;
    }
}
