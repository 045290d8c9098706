/*
 * Extends RestResponseBase with a ListContractTemplatesResponse payload, which stays null by
 * default until it is set through the setter or the public field.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.ListContractTemplatesResponse;

public class SearchContractTemplatesRestResponse extends RestResponseBase{

    public ListContractTemplatesResponse response;

    public ListContractTemplatesResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractTemplatesResponse response) {
        this.response = response;
    }
}
