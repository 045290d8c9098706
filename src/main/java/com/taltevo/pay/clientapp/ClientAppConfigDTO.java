/*
 * Serializable holder for one client-app payment configuration: its id, the owning account and
 * client-app ids, a payment type code, a configuration string and that configuration's version
 * number, each with a plain getter and setter.
 */
package com.taltevo.pay.clientapp;

import java.io.Serializable;

public class ClientAppConfigDTO implements Serializable {
    /**
     * An explicit serialVersionUID stops Java serialization from deriving one from the class
     * shape, so adding members does not by itself make older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private Long accountId;
    private Long clientAppId;
    private Integer paymentType;
    private String paymentConfig;
    private Integer paymentConfigVersion;
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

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
}
