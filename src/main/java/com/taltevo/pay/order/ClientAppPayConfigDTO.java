/*
 * Serializable holder for one client app's payment settings: a payment type code, a config payload
 * kept as an opaque String, and a config version.
 */
package com.taltevo.pay.order;

import java.io.Serializable;

public class ClientAppPayConfigDTO implements Serializable {
    /**
     * Java serialization checks this id on read; changing it makes instances written earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Integer configVersion;
    private String paymentConfig;
    private Integer paymentType;
    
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
	public Integer getConfigVersion() {
		return configVersion;
	}
	public void setConfigVersion(Integer configVersion) {
		this.configVersion = configVersion;
	}
}
