/*
 * Command looking up a client-app payment configuration by client-app id and payment type, both
 * required, with an optional account code.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class FindClientAppConfigCommand extends BizSystemBaseCommand {

    /**
     * Has no constraint, unlike the two fields below.
     */
    private String accountCode;
    
    @NotNull
    private Long clientAppId;
    
    @NotNull
    private Integer paymentType;
    
    public Long getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(Long clientAppId) {
        this.clientAppId = clientAppId;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }
}
