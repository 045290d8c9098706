/*
 * Extends RestResponseBase with a ListContractTemplateWordResponse payload, which the getter and
 * setter read and assign by reference without checks.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.word.ListContractTemplateWordResponse;

public class SearchContractTemplateWordListRestResponse extends RestResponseBase{
    public ListContractTemplateWordResponse response;

    public ListContractTemplateWordResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractTemplateWordResponse response) {
        this.response = response;
    }
}
