/*
 * Carries a PreOrderDTO payload on a RestResponseBase reply. The accessors read and write the
 * public field without checks.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PreOrderDTO;

public class PayOrderByEnterpriseRestResponse extends RestResponseBase {

    /**
     * <p>后台发起该企业的预订单</p>
     */
    public PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
