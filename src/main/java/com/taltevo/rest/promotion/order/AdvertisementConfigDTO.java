/*
 * Holds one advertisement configuration: image path, target URL, namespace id and the amount paid.
 * Fields are public and have plain accessors, with no validation or defaults, so any unset field
 * reads as null.
 */
package com.taltevo.rest.promotion.order;

import java.math.BigDecimal;

public class AdvertisementConfigDTO {

    public String advertisementImagePath;
	
	public String advertisementUrl;
	
	public Integer namespaceId;
	
	/**
	 * BigDecimal keeps the money amount at its exact decimal scale, without binary floating-point
	 * rounding.
	 */
	public BigDecimal paidAmount;

	public String getAdvertisementImagePath() {
		return advertisementImagePath;
	}

	public String getAdvertisementUrl() {
		return advertisementUrl;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setAdvertisementImagePath(String advertisementImagePath) {
		this.advertisementImagePath = advertisementImagePath;
	}

	public void setAdvertisementUrl(String advertisementUrl) {
		this.advertisementUrl = advertisementUrl;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}	
}
