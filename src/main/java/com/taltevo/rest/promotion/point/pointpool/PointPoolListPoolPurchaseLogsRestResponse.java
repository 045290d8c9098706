/*
 * Wraps one page of point pool purchase records, held in a ResBuyLogsDTO, inside the common REST
 * response envelope inherited from RestResponseBase.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.rest.RestResponseBase;

/**
 * 获取积分池充值记录返回
 */
public class PointPoolListPoolPurchaseLogsRestResponse extends RestResponseBase {

    public ResBuyLogsDTO response;

    public PointPoolListPoolPurchaseLogsRestResponse() {
    }

    public ResBuyLogsDTO getResponse() {
        return response;
    }

    public void setResponse(ResBuyLogsDTO response) {
        this.response = response;
    }
}
