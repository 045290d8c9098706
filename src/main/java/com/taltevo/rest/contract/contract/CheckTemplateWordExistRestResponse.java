/*
 * Extends RestResponseBase with a TemplateWordExistResponse payload, and because the field is
 * public, callers can skip the accessors, which add no checks anyway.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.word.TemplateWordExistResponse;

public class CheckTemplateWordExistRestResponse extends RestResponseBase{
    public TemplateWordExistResponse response;

    public TemplateWordExistResponse getResponse() {
        return response;
    }

    public void setResponse(TemplateWordExistResponse response) {
        this.response = response;
    }
}
