/*
 * Mutable holder of six string values for a password payment: an order and a user commit token, an
 * account, and tip, title and subtitle texts. Each value has a plain getter and setter with no
 * validation.
 */
package com.taltevo.android.pay;

public class PayByPwdParams {
    /**
     * All fields stay null until their setter is called, and nothing here checks that the tokens
     * are present.
     */
    private String orderCommitToken;
    private String userCommitToken;
    private String payAccount;
    private String payTip;
    private String payTitle;
    private String paySubTitle;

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

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public String getPaySubTitle() {
        return paySubTitle;
    }

    public void setPaySubTitle(String paySubTitle) {
        this.paySubTitle = paySubTitle;
    }

}
