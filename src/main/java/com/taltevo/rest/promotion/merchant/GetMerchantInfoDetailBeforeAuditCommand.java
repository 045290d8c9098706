/*
 * Carries one merchant id, null until set, for fetching merchant details before audit.
 */
package com.taltevo.rest.promotion.merchant;

/**
 * merchantId：商户id
 */
public class GetMerchantInfoDetailBeforeAuditCommand {
	public Long merchantId;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
}
