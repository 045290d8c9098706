/*
 * Carries what a client gets back for a prepared order: a url, the order id, the payment methods
 * it may choose from, and a commit url with a token, nonce and timestamp for the commit step.
 */
package com.taltevo.rest.order;

import java.util.List;

/**
 * Data of a pre order.
 */
public class PreOrderDTO {
    public String url;
    public String orderCommitUrl;
    /**
     * The token, nonce and timestamp belong with orderCommitUrl; this class sets none of them
     * itself and keeps them as given.
     */
    public String orderCommitToken;
    public String orderCommitNonce;
    /**
     * Wrapper Long, so it is null when absent rather than a primitive that defaults to 0.
     */
    public Long orderCommitTimestamp;
    /**
     * May be null or empty; each element is a PayMethodDTO with its own type, parameters and
     * validation type.
     */
    public List<PayMethodDTO> payMethod;
    public Long orderId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
