/*
 * Paged listing request for a merchant's fee maps; only merchantId is required for validation.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class ListFeeMapsCommand {
	
	@NotNull
	public Long merchantId;
	
	/**
	 * merchantType is a Long here, while the other commands in this package hold it as a String.
	 */
	public Long merchantType;
	
	/**
	 * pageAnchor and pageSize have no constraints and may be null; no default page size is set in
	 * this class.
	 */
	public Long pageAnchor;
	
	public Integer pageSize;

	public ListFeeMapsCommand() {
		super();
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public Long getMerchantType() {
		return merchantType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(Long merchantType) {
		this.merchantType = merchantType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	

}
