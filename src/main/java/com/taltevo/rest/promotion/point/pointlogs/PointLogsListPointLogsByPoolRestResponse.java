/*
 * Wraps a ResPointLogsDTO listing of points logs in the REST response base class, the same payload
 * type as the manual listing response; response is null until set.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.rest.RestResponseBase;

public class PointLogsListPointLogsByPoolRestResponse extends RestResponseBase {

    public ResPointLogsDTO response;

    public PointLogsListPointLogsByPoolRestResponse() {
        super();
    }

    public ResPointLogsDTO getResponse() {
        return response;
    }

    public void setResponse(ResPointLogsDTO response) {
        this.response = response;
    }
}
