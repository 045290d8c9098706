/*
 * Wraps the opportunity's GeneralFormValueDTO directly in the shared REST envelope, not the fuller
 * GetSaleOpportunityValueByIdResponse with its remind and tracking data.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public class GetSaleOpportunityValueByIdRestResponse extends RestResponseBase {
    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
