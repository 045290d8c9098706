/*
 * REST response holding one GeneralFormValueDTO as its payload next to the RestResponseBase
 * fields; it stays null until set.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class GetGeneralFormValueByIdRestResponse extends RestResponseBase {
    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
