/*
 * Extends RestResponseBase with a ListContractDocumentResponse payload kept in a public field,
 * with accessors that only return or replace the reference.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.word.ListContractDocumentResponse;

public class GenerateContractDocumentWordRestResponse extends RestResponseBase{
    public ListContractDocumentResponse response;

    public ListContractDocumentResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractDocumentResponse response) {
        this.response = response;
    }
}
