/*
 * Wraps a save call's result: RestResponseBase plus the saved GeneralFormValueDTO in response. It
 * does not override toString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class PostGeneralFormValuesRestResponse extends RestResponseBase {

    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
