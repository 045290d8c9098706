/*
 * Wraps a ResPointPoolsBuyLogsDTO page, with its anchor and totals, above the shared
 * RestResponseBase fields.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.rest.RestResponseBase;

public class PointBankListPointPoolsRestResponse  extends RestResponseBase {
    public ResPointPoolsBuyLogsDTO response;

    public ResPointPoolsBuyLogsDTO getResponse() {
        return response;
    }

    public void setResponse(ResPointPoolsBuyLogsDTO response) {
        this.response = response;
    }
}
