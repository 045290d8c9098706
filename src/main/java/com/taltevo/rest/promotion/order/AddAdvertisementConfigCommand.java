/*
 * Carries the inputs for adding an advertisement configuration: a target URL, a business order
 * type string, a merchant id and a namespace id. Every field is public and also has a getter and
 * setter, and all of them start as null.
 */
package com.taltevo.rest.promotion.order;

public class AddAdvertisementConfigCommand {

	public String advertisementUrl;
	
	public String businessOrderType;
	
	public Long merchantId;
	
	public Integer namespaceId;

	public String getAdvertisementUrl() {
		return advertisementUrl;
	}

	public String getBusinessOrderType() {
		return businessOrderType;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setAdvertisementUrl(String advertisementUrl) {
		this.advertisementUrl = advertisementUrl;
	}

	public void setBusinessOrderType(String businessOrderType) {
		this.businessOrderType = businessOrderType;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
}
