/*
 * Holds the result of creating an office cubicle general order. It carries the general order id,
 * the specific order id, the merchant id and a payment URL, and renders them as JSON in toString.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class CreateOfficeCubicleGeneralOrderResponse {
    /**
     * This id and orderId are separate fields, each set by its own setter, so a caller can fill
     * one without the other.
     */
    public Long generalOrderId;
    public Long orderId;
    public Long merchantId;
    public String payUrl;

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
