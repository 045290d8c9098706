/*
 * Query body for the goods scopes of a service, identified by id, merchantId and apiType, which
 * are all NotNull. merchantType is optional.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class GetServiceGoodsScopesCommand {
	
	@NotNull
	public Long id;
	
	/**
	 * merchantType is the only field without a constraint and may be null.
	 */
	public String merchantType;
	
	@NotNull
	public Long merchantId;
	
	@NotNull
	public String apiType;
	
	public GetServiceGoodsScopesCommand() {
		super();
	}

	/**
	 * Getters and setters only read and write the public fields.
	 */
	public String getApiType() {
		return apiType;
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

	public void setApiType(String apiType) {
		this.apiType = apiType;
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

	
}
