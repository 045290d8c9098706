/*
 * Request body for creating or updating one fee map: a fee name, tax code and tax rate owned by a
 * merchant. The NotNull constraints take effect only when a Bean Validation validator runs on the
 * object.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class CreateAndUpdateFeeMapCommand {
	
	/**
	 * id has no NotNull constraint, unlike feeName, taxMainCode, taxRate and merchantId, so a
	 * command without it still passes validation.
	 */
	public Long id;
	
	@NotNull
	public String feeName;
	
	@NotNull
	public String taxMainCode;
	
	@NotNull
	public BigDecimal taxRate;
	
	public String merchantType;
	
	@NotNull
	public Long merchantId;

	public CreateAndUpdateFeeMapCommand() {
		super();
	}

	public String getFeeName() {
		return feeName;
	}

	public Long getId() {
		return id;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public String getTaxMainCode() {
		return taxMainCode;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public void setTaxMainCode(String taxMainCode) {
		this.taxMainCode = taxMainCode;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

}
