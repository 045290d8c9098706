/*
 * Extends RestResponseBase with a ContractDocumentWordDTO payload, and the setter keeps the same
 * reference it is given without copying it.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.word.ContractDocumentWordDTO;

public class ContractDocumentWord2PdfRestResponse extends RestResponseBase{
    public ContractDocumentWordDTO response;

    public ContractDocumentWordDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDocumentWordDTO response) {
        this.response = response;
    }
}
