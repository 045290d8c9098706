/*
 * Reports a created merchant order: the merchant id, the merchant order id and the URL where
 * payment continues. All three are null until whoever creates the response sets them.
 */
package com.taltevo.rest.promotion.order;

public class CreateMerchantOrderResponse {
    public Long merchantId;
    public Long merchantOrderId;
    public String payUrl;

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantOrderId(Long merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
