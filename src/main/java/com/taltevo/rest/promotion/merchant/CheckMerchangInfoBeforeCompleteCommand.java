/*
 * Carries one merchant id, null until set, for a check of merchant information before completion.
 */
package com.taltevo.rest.promotion.merchant;

/**
 * merchantId：商户id
 */
public class CheckMerchangInfoBeforeCompleteCommand {
	public Long merchantId;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
}
