/*
 * Response envelope extending RestResponseBase that carries one StatisticsByLanesResponse in its
 * public response field, with plain accessors.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.rest.RestResponseBase;

public class StatisticsByLanesRestResponse extends RestResponseBase {

    public StatisticsByLanesResponse response;

    public StatisticsByLanesResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticsByLanesResponse response) {
        this.response = response;
    }
}
