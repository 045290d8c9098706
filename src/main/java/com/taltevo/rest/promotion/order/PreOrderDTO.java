/*
 * Describes a pre-order: order and merchant ids, coupon ids, two commit tokens, a pay server URI,
 * and a commit URL with its nonce and timestamp. It also holds the offered PayMethodDTO list and a
 * Long amount. Its orderId, merchantId and coupons match the fields of PayOrderByEnterpriseCommand
 * by name and type. Each PayMethodDTO in the list carries the paymentType and validationType that
 * this command also takes.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a pre order.
 */
public class PreOrderDTO {
    public Long orderId;
    public Long merchantId;
    public List<Long> coupons;
    public String orderCommitToken;
    public String userCommitToken;
    public String payServerUri;
    public String orderCommitUrl;
    /**
     * The nonce and timestamp are stored apart from orderCommitUrl; this class neither combines
     * them nor checks them.
     */
    public String orderCommitNonce;
    /**
     * A boxed Long with no unit fixed in this class; it is null when unset.
     */
    public Long orderCommitTimestamp;
    /**
     * Each entry is one candidate PayMethodDTO, and the setter keeps the list as given.
     */
    public List<PayMethodDTO> payMethod;
    /**
     * Held as a Long; this class sets no unit or scale for it.
     */
    public Long amount;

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

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPayServerUri() {
        return payServerUri;
    }

    public void setPayServerUri(String payServerUri) {
        this.payServerUri = payServerUri;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public String getOrderCommitNonce() {
        return orderCommitNonce;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public Long getOrderCommitTimestamp() {
        return orderCommitTimestamp;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public List<PayMethodDTO> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<PayMethodDTO> payMethod) {
        this.payMethod = payMethod;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
