/*
 * Describes a merchant to create, linking it to a payee by type and id and to a business payer by
 * id, type and a parameters string; all fields are public, start null, and are stored unchecked by
 * the setters.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

public class CreateMerchantCommand {
	public Long id;
	public String name;
	public Integer namespaceId;
	public Integer paymentPayeeType;
	/**
	 * Written in camel case as paymentPayeeId here, unlike payment_payee_id in
	 * CreateMerchantByPayUserCommand, so the two types do not share property names.
	 */
	public Long paymentPayeeId;

	public String businessPayerId;
	/**
	 * The parameters arrive as one String; nothing in this class parses or validates their
	 * contents.
	 */
	public String businessPayerParams;
	public String businessPayerType;

	public String getBusinessPayerId() {
		return businessPayerId;
	}

	public String getBusinessPayerParams() {
		return businessPayerParams;
	}

	public String getBusinessPayerType() {
		return businessPayerType;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getPaymentPayeeId() {
		return paymentPayeeId;
	}

	public Integer getPaymentPayeeType() {
		return paymentPayeeType;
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

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPaymentPayeeId(Long paymentPayeeId) {
		this.paymentPayeeId = paymentPayeeId;
	}

	public void setPaymentPayeeType(Integer paymentPayeeType) {
		this.paymentPayeeType = paymentPayeeType;
	}

	/**
	 * StringHelper.toJsonString decides the output format, not this class.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
