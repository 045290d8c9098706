/*
 * Carries a commit signature with the order and user commit tokens for a password payment request,
 * all required by bean validation, and prints itself as JSON.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class RequestpwdPaymentCommand {
    /**
     * All three fields must be non-null for validation to pass; the setters still accept null.
     */
    @NotNull
    private String commitSignature;
    @NotNull
    private String orderCommitToken;
    @NotNull
    private String userCommitToken;
    public String getCommitSignature() {
        return commitSignature;
    }
    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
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
