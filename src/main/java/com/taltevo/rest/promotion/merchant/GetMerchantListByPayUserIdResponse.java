/*
 * Describes one merchant row returned by a lookup by pay user: identity and namespace, payee link,
 * creator and operator with timestamps, enterprise contact and billing details, and a status. Each
 * field is public with a matching getter and setter, nothing is defaulted, and toString hands the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class GetMerchantListByPayUserIdResponse {
	public Long id;
	public String name;
	public Integer namespaceId;
	public Integer paymentPayeeType;
	public Long paymentPayeeId;
	/**
	 * java.sql.Timestamp is mutable and the getters return the stored instance itself, so a caller
	 * that calls setTime on it changes this response too.
	 */
	public Timestamp createTime;
	/**
	 * creatorUid and operatorUid are boxed Longs; a response without them keeps null, not 0.
	 */
	public Long creatorUid;

	/**
	 * updateTime follows the same Timestamp sharing rule as createTime.
	 */
	public Timestamp updateTime;
	public Long operatorUid;

	/**
	 * The enterprise details are all free text; bank account and tax numbers stay Strings, so
	 * leading zeros and letters are kept.
	 */
	public String enterpriseAddress;
	public String enterpriseBankAccount;
	public String enterpriseBankName;
	public String enterpriseChargingPerson;
	public String enterpriseInvoicePerson;
	public String enterprisePhoneNumber;
	public String enterpriseReviewPerson;
	public String enterpriseTaxNumber;
	/**
	 * A boxed Byte, unlike the primitive status in CreateMerchantByPayUserCommand, so a missing
	 * status is null and unboxing it throws NullPointerException.
	 */
	public Byte status;
	
	/**
	 * The accessors are listed alphabetically rather than in field order, and each one only reads
	 * or writes its own field.
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	public String getEnterpriseAddress() {
		return enterpriseAddress;
	}

	public String getEnterpriseBankAccount() {
		return enterpriseBankAccount;
	}

	public String getEnterpriseBankName() {
		return enterpriseBankName;
	}

	public String getEnterpriseChargingPerson() {
		return enterpriseChargingPerson;
	}

	public String getEnterpriseInvoicePerson() {
		return enterpriseInvoicePerson;
	}

	public String getEnterprisePhoneNumber() {
		return enterprisePhoneNumber;
	}

	public String getEnterpriseReviewPerson() {
		return enterpriseReviewPerson;
	}

	public String getEnterpriseTaxNumber() {
		return enterpriseTaxNumber;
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

	public Long getOperatorUid() {
		return operatorUid;
	}

	public Long getPaymentPayeeId() {
		return paymentPayeeId;
	}

	public Integer getPaymentPayeeType() {
		return paymentPayeeType;
	}

	public Byte getStatus() {
		return status;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setEnterpriseAddress(String enterpriseAddress) {
		this.enterpriseAddress = enterpriseAddress;
	}

	public void setEnterpriseBankAccount(String enterpriseBankAccount) {
		this.enterpriseBankAccount = enterpriseBankAccount;
	}

	public void setEnterpriseBankName(String enterpriseBankName) {
		this.enterpriseBankName = enterpriseBankName;
	}

	public void setEnterpriseChargingPerson(String enterpriseChargingPerson) {
		this.enterpriseChargingPerson = enterpriseChargingPerson;
	}

	public void setEnterpriseInvoicePerson(String enterpriseInvoicePerson) {
		this.enterpriseInvoicePerson = enterpriseInvoicePerson;
	}

	public void setEnterprisePhoneNumber(String enterprisePhoneNumber) {
		this.enterprisePhoneNumber = enterprisePhoneNumber;
	}

	public void setEnterpriseReviewPerson(String enterpriseReviewPerson) {
		this.enterpriseReviewPerson = enterpriseReviewPerson;
	}

	public void setEnterpriseTaxNumber(String enterpriseTaxNumber) {
		this.enterpriseTaxNumber = enterpriseTaxNumber;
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

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	public void setPaymentPayeeId(Long paymentPayeeId) {
		this.paymentPayeeId = paymentPayeeId;
	}

	public void setPaymentPayeeType(Integer paymentPayeeType) {
		this.paymentPayeeType = paymentPayeeType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Rendering is left entirely to StringHelper.toJsonString, so changing that helper changes
	 * this output.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
