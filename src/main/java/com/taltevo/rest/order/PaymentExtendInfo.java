/*
 * Holds one URL string; because the field name starts with get, its accessors become
 * getGetOrderInfoUrl and setGetOrderInfoUrl.
 */
package com.taltevo.rest.order;

/**
 * Payment extend info.
 */
public class PaymentExtendInfo {
    public String getOrderInfoUrl;

    public String getGetOrderInfoUrl() {
        return getOrderInfoUrl;
    }

    public void setGetOrderInfoUrl(String getOrderInfoUrl) {
        this.getOrderInfoUrl = getOrderInfoUrl;
    }
}
