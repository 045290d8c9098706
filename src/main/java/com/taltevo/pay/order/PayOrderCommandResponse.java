/*
 * Read-only reply to a pay-order request, giving its order and user commit tokens, payment type
 * and a pay info string; it declares no setters or constructor arguments.
 */
package com.taltevo.pay.order;

public class PayOrderCommandResponse {

    private String orderCommitToken;
    private String payInfo;
    private Integer paymentType;
    private String userCommitToken;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

}
