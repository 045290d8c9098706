/*
 * Parameters for confirming a payment with a password: commit signature, order and user commit
 * tokens, the password and a timestamp, each written through a setter only.
 */
package com.taltevo.pay.user;

public class RequestConfrimPwdPaymentCommand {

    private String commitSignature;
    private String orderCommitToken;
    private String pwd;
    private String timestamp;
    private String userCommitToken;

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * Here the timestamp is a String, while PayOrderCommand holds its orderCommitTimestamp as a
     * Long.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

}
