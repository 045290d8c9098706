/*
 * Response envelope extending RestResponseBase that carries one StatisticsByNodesResponse in its
 * public response field, with plain accessors.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.rest.RestResponseBase;

public class StatisticsByNodesRestResponse extends RestResponseBase {

    public StatisticsByNodesResponse response;

    public StatisticsByNodesResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticsByNodesResponse response) {
        this.response = response;
    }
}
