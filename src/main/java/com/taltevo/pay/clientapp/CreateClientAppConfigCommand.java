/*
 * Command holding the input for creating a client-app payment configuration: an account code, a
 * client-app id, a payment type, a configuration string and its version, on top of the inherited
 * business-system id.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class CreateClientAppConfigCommand extends BizSystemBaseCommand {
    
    /**
     * Not constrained, so it may be null.
     */
    private String accountCode;
    
    @NotNull
    private Long clientAppId;
    
    @NotNull
    private Integer paymentType;
    
    /**
     * Neither the configuration string nor its version is constrained, so both may be left null.
     */
    private String paymentConfig;
    
    private Integer paymentConfigVersion;
    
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

    public String getPaymentConfig() {
        return paymentConfig;
    }

    public void setPaymentConfig(String paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    public Integer getPaymentConfigVersion() {
        return paymentConfigVersion;
    }

    public void setPaymentConfigVersion(Integer paymentConfigVersion) {
        this.paymentConfigVersion = paymentConfigVersion;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

}
