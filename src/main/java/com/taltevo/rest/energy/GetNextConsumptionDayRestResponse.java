/*
 * Wraps a ConsumptionDayDTO as its RestResponseBase payload; the same payload type appears in
 * FindCommunityTestRestResponse.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetNextConsumptionDayRestResponse extends RestResponseBase {
    public ConsumptionDayDTO response;

    public ConsumptionDayDTO getResponse() {
        return response;
    }

    public void setResponse(ConsumptionDayDTO response) {
        this.response = response;
    }

}
