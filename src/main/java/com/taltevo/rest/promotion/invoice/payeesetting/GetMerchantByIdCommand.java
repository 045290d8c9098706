/*
 * Request body naming the one merchant to fetch; merchantId is NotNull, so a validated command
 * carries it.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class GetMerchantByIdCommand {
	
	@NotNull
	public Long merchantId;

	public GetMerchantByIdCommand() {
		super();
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	
	

}
