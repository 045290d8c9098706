/*
 * Carries the same eight fields, with the same types and names, as CreateMerchantCommand, but the
 * two classes are unrelated, so moving data between them means copying field by field. All fields
 * are public and the setters store values unchecked.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

public class GetPayAccountByMerchantIdCommand {
	public Long id;
	public String name;
	public Integer namespaceId;
	/**
	 * Payee type and id are boxed, so an unset payee is null rather than 0.
	 */
	public Integer paymentPayeeType;

	public Long paymentPayeeId;
	public String businessPayerId;
	/**
	 * The payer parameters stay one opaque String that this class never parses.
	 */
	public String businessPayerParams;
	public String businessPayerType;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getPaymentPayeeType() {
		return paymentPayeeType;
	}

	public Long getPaymentPayeeId() {
		return paymentPayeeId;
	}

	public String getBusinessPayerId() {
		return businessPayerId;
	}

	public String getBusinessPayerParams() {
		return businessPayerParams;
	}

	public String getBusinessPayerType() {
		return businessPayerType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPaymentPayeeType(Integer paymentPayeeType) {
		this.paymentPayeeType = paymentPayeeType;
	}

	public void setPaymentPayeeId(Long paymentPayeeId) {
		this.paymentPayeeId = paymentPayeeId;
	}

	public void setBusinessPayerId(String businessPayerId) {
		this.businessPayerId = businessPayerId;
	}

	public void setBusinessPayerParams(String businessPayerParams) {
		this.businessPayerParams = businessPayerParams;
	}

	public void setBusinessPayerType(String businessPayerType) {
		this.businessPayerType = businessPayerType;
	}

	/**
	 * The output format comes from StringHelper.toJsonString, not from this class.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
