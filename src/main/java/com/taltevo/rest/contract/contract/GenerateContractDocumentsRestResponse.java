/*
 * Extends RestResponseBase with one ContractDocumentDTO payload, which is null by default and
 * replaced by reference through setResponse.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.ContractDocumentDTO;

public class GenerateContractDocumentsRestResponse extends RestResponseBase{
    public ContractDocumentDTO response;
    public ContractDocumentDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDocumentDTO response) {
        this.response = response;
    }
}
