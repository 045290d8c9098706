/*
 * Wraps a NotifyPaymentResultResponse as the payload of a RestResponseBase reply. It is exposed as
 * a public field plus a plain getter and setter.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.NotifyPaymentResultResponse;

public class NotifyPaymentResultRestResponse extends RestResponseBase{

    public NotifyPaymentResultResponse response;

    public NotifyPaymentResultResponse getResponse() {
        return response;
    }

    public void setResponse(NotifyPaymentResultResponse response) {
        this.response = response;
    }
}
