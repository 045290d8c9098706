/*
 * Parameters of a pay-order request: commit signature, nonce, timestamp and token, user commit
 * token, payment and validation types, and a map of payment parameters. Each value is written
 * through its own setter, and the class declares no getters.
 */
package com.taltevo.pay.order;

import java.util.Map;

public class PayOrderCommand {

    private String commitSignature;
    private String orderCommitNonce;
    private Long orderCommitTimestamp;
    private String orderCommitToken;
    /**
     * The setter stores the caller's map itself, not a copy, so later changes the caller makes to
     * that map show up here.
     */
    private Map<String,String> paymentParams;
    private String userCommitToken;
    /**
     * Boxed Integer, so it stays null until its setter is called.
     */
    private Integer paymentType;
    private Integer validationType;

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setPaymentParams(Map<String,String> paymentParams) {
        this.paymentParams = paymentParams;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

}
