/*
 * Query body for the goods categories of a service. id, apiType and merchantId are NotNull, and
 * merchantType plus one tag key/name pair are optional. Unlike GetGoodsListCommand it stands alone
 * rather than extending ServiceGoodsListCommand.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class GetServiceGoodsCategoriesCommand {
	
	@NotNull
	public Long id;
	
	@NotNull
	public String apiType;

	@NotNull
	public Long merchantId;
	
	/**
	 * merchantType is an unconstrained String and may be null.
	 */
	public String merchantType;
	
	/**
	 * Only the first tag level is carried here, where GetGoodsListCommand carries five. Key and
	 * name are set independently.
	 */
	public String tag1Key;
	
	public String tag1Name;
	
	public GetServiceGoodsCategoriesCommand() {
		super();
	}

	/**
	 * Accessors read and write the public fields directly, so direct field access and
	 * getter/setter access see the same values.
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

	public String getTag1Key() {
		return tag1Key;
	}

	public String getTag1Name() {
		return tag1Name;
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

	public void setTag1Key(String tag1Key) {
		this.tag1Key = tag1Key;
	}

	public void setTag1Name(String tag1Name) {
		this.tag1Name = tag1Name;
	}


}
