/*
 * Wraps the success and failure lists of a points distribution in the REST response base class,
 * exposed as the response field.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.rest.RestResponseBase;

public class PointLogsDistributionUserPointByPoolRestResponse extends RestResponseBase {

    public HandleCreatePointLogDTO response;

    public PointLogsDistributionUserPointByPoolRestResponse() {
        super();
    }

    public HandleCreatePointLogDTO getResponse() {
        return response;
    }

    public void setResponse(HandleCreatePointLogDTO response) {
        this.response = response;
    }
}
