/*
 * Returns a ConsumptionDayDTO as the payload of a RestResponseBase subclass, with a plain getter
 * and setter.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class FindCommunityTestRestResponse extends RestResponseBase {
    public ConsumptionDayDTO response;

    public ConsumptionDayDTO getResponse() {
        return response;
    }

    public void setResponse(ConsumptionDayDTO response) {
        this.response = response;
    }
}
