/*
 * Carries a request to pay an order by enterprise: the client app name, the businessPayUserId, the
 * order and merchant ids, a list of coupon ids and the payment and validation type codes. The
 * orderId, merchantId and coupons fields have the same names and types as those in PreOrderDTO.
 * The paymentType and validationType fields match those in PayMethodDTO, so a caller can copy them
 * across from a pre-order and a chosen method.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the pay order by enterprise call.
 */
public class PayOrderByEnterpriseCommand {
    public String clientAppName;
    public Long businessPayUserId;
    public Long orderId;
    public Long merchantId;
    /**
     * The setter stores the coupon ids as the given list, and nothing here checks for null or
     * empty input.
     */
    public List<Long> coupons;
    public Integer paymentType;
    public Integer validationType;

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public Long getBusinessPayUserId() {
        return businessPayUserId;
    }

    public void setBusinessPayUserId(Long businessPayUserId) {
        this.businessPayUserId = businessPayUserId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Long> coupons) {
        this.coupons = coupons;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
