/*
 * Carries one string field, the order-info URL, through a plain getter and setter.
 */
package com.taltevo.rest.asset;

public class ExtendInfo {

    /**
     * 获取订单信息url
     */
    private String getOrderInfoUrl;

    public String getGetOrderInfoUrl() {
        return getOrderInfoUrl;
    }

    public void setGetOrderInfoUrl(String getOrderInfoUrl) {
        this.getOrderInfoUrl = getOrderInfoUrl;
    }
}
