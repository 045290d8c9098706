/*
 * Holds a merchant's id, name, namespace and payee link plus a status byte for creating a merchant
 * from a pay user; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

public class CreateMerchantByPayUserCommand {
	public Long id;
	public String name;
	public Integer namespaceId;
	public Integer paymentPayeeType;
	/**
	 * The accessors keep the snake-case names too; JavaBeans naming turns getPayment_payee_id into
	 * the property payment_payee_id, which matches the field.
	 */
	public Long payment_payee_id;
	public String payment_payee_user_id;

	/**
	 * A primitive byte: an unset status reads 0, cannot be null, and holds only -128 to 127.
	 */
	public byte status;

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

	public Long getPayment_payee_id() {
		return payment_payee_id;
	}

	public String getPayment_payee_user_id() {
		return payment_payee_user_id;
	}

	public byte getStatus() {
		return status;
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

	public void setPayment_payee_id(Long payment_payee_id) {
		this.payment_payee_id = payment_payee_id;
	}

	public void setPayment_payee_user_id(String payment_payee_user_id) {
		this.payment_payee_user_id = payment_payee_user_id;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
