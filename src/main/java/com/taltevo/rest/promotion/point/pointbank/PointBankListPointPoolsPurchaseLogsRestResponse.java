/*
 * Wraps a ResPointPoolsBuyLogsDTO, a page of pool purchase logs with totals, as the response
 * payload.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.rest.RestResponseBase;

public class PointBankListPointPoolsPurchaseLogsRestResponse extends RestResponseBase {
    public ResPointPoolsBuyLogsDTO response;

    public ResPointPoolsBuyLogsDTO getResponse() {
        return response;
    }

    public void setResponse(ResPointPoolsBuyLogsDTO response) {
        this.response = response;
    }
}
