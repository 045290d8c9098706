/*
 * Extends RestResponseBase with a single ContractTemplateVariableFieldDTO payload, not a list, and
 * the accessors return and replace that reference unchanged.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.word.ContractTemplateVariableFieldDTO;

public class ListContractTemplateVariableRestResponse extends RestResponseBase{

    public ContractTemplateVariableFieldDTO response;

    public ContractTemplateVariableFieldDTO getResponse() {
        return response;
    }

    public void setResponse(ContractTemplateVariableFieldDTO response) {
        this.response = response;
    }
}
