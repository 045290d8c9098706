/*
 * Command holding the input for updating a client-app payment configuration: the required config
 * id and payment type, plus an optional configuration string and version.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class UpdateClientAppConfigCommand extends BizSystemBaseCommand {
    
    @NotNull
    private Long configId;

    @NotNull
    private Integer paymentType;
    
    /**
     * Unconstrained, so either this or the version may be null.
     */
    private String paymentConfig;
    
    private Integer paymentConfigVersion;
    
    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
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

}
