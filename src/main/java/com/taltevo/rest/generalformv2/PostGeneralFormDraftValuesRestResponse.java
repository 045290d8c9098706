/*
 * REST response returning one GeneralFormValueDTO as its payload next to the RestResponseBase
 * fields; the accessors store and return the same object.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class PostGeneralFormDraftValuesRestResponse extends RestResponseBase {
    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
