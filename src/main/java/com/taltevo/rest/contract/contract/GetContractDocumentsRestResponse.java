/*
 * Extends RestResponseBase with a ContractDocumentDTO payload, which the getter and setter expose
 * unchanged through a public field.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.ContractDocumentDTO;

public class GetContractDocumentsRestResponse extends RestResponseBase{
    public ContractDocumentDTO response;

    public ContractDocumentDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDocumentDTO response) {
        this.response = response;
    }
}
