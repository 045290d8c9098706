/*
 * Returns the result of a password payment request: the order and user commit tokens, a redirect
 * address, a signature, a timestamp and a status, all as strings, with toString giving JSON.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class RequestPwdPaymentCommandResponse {

    /**
     * NotNull marks the two tokens as required when the response is validated; the other fields
     * may stay null.
     */
    @NotNull
    private String orderCommitToken;
    @NotNull
    private String userCommitToken;
    private String reURL; //页面跳转地址
    private String sign;
    /**
     * Kept as a String, so its format is whatever the producer writes.
     */
    private String timestamp;
    private String status;
    
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getReURL() {
        return reURL;
    }
    public void setReURL(String reURL) {
        this.reURL = reURL;
    }
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
