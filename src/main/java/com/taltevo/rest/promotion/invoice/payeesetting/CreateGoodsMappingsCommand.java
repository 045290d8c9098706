/*
 * Request body that attaches a list of goods mappings to one fee map, scoped to a merchant and a
 * service type. ItemType names GoodsMappingDTO as the element class of that list.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateGoodsMappingsCommand {
	
	@NotNull
	public Long feeMapId;
	
	/**
	 * The list has no NotNull, so a validated command may carry a null or empty list. feeMapId,
	 * merchantId and serviceType are the only required fields.
	 */
	@ItemType(GoodsMappingDTO.class)
	public List<GoodsMappingDTO> goodsMappings;
	
	public String merchantType;

	@NotNull
	public Long merchantId;
	
	@NotNull
	public String serviceType;
	
	/**
	 * serviceName and merchantType are optional, and nothing here checks them against serviceType.
	 */
	public String serviceName;

	public CreateGoodsMappingsCommand() {
		super();
	}

	public Long getFeeMapId() {
		return feeMapId;
	}

	public List<GoodsMappingDTO> getGoodsMappings() {
		return goodsMappings;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setFeeMapId(Long feeMapId) {
		this.feeMapId = feeMapId;
	}

	public void setGoodsMappings(List<GoodsMappingDTO> goodsMappings) {
		this.goodsMappings = goodsMappings;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	
}
