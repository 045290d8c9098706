/*
 * Wraps a replace call's result: RestResponseBase plus a GeneralFormValueDTO in response, with no
 * toString override.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class ReplaceGeneralFormRestResponse extends RestResponseBase {

    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
