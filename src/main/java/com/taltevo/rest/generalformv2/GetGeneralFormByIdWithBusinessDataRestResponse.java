/*
 * Response wrapper that adds a single GeneralFormDTO payload, response, to the fields inherited
 * from RestResponseBase.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class GetGeneralFormByIdWithBusinessDataRestResponse extends RestResponseBase {
    public GeneralFormDTO response;

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }
}
