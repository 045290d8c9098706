/*
 * Wraps the pre-order produced when buying points for a pool, a PreOrderDTO, inside the common
 * REST response envelope inherited from RestResponseBase.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PreOrderDTO;

/**
 * 获取积分池下单链接返回
 */
public class PointPoolPurchasePoolPointRestResponse extends RestResponseBase {

    public PreOrderDTO response;

    public PointPoolPurchasePoolPointRestResponse() {
    }

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }

}
