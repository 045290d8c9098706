/*
 * Carries a PlanDetailDTO as the response payload of a RestResponseBase subclass, via one getter
 * and setter.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetPlanRestResponse  extends RestResponseBase {

    public PlanDetailDTO response;

    public PlanDetailDTO getResponse() {
        return response;
    }

    public void setResponse(PlanDetailDTO response) {
        this.response = response;
    }
}
