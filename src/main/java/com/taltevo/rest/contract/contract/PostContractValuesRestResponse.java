/*
 * Extends RestResponseBase with a GeneralFormValueDTO payload kept in a public field and passed
 * through the accessors unchanged.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public class PostContractValuesRestResponse extends RestResponseBase {
    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
