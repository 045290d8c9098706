/*
 * Request body for a merchant's default configuration. merchantId is required for validation and
 * merchantType is optional.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class GetMerchantDefaultConfigCommand {
	
	/**
	 * merchantType has no constraint and may be null, unlike merchantId.
	 */
	public String merchantType;
	
	@NotNull
	public Long merchantId;

	public GetMerchantDefaultConfigCommand() {
		super();
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}



	
}
