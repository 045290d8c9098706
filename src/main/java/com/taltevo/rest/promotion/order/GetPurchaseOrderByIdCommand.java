/*
 * Request holder carrying one boxed merchantOrderId, exposed both as a public field and through an
 * accessor pair.
 */
package com.taltevo.rest.promotion.order;

public class GetPurchaseOrderByIdCommand {
	public Long merchantOrderId;

	public Long getMerchantOrderId() {
		return merchantOrderId;
	}

	public void setMerchantOrderId(Long merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}
	 
	
}
