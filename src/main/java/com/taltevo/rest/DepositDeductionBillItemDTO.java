/*
 * Holds one deduction line of a deposit bill: which apartments and customer it concerns, its
 * receivable, deducted and owed amounts, the billing period, a status code and the charge item
 * name. Every field is public and has a getter and setter that read or write it directly. toString
 * hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class DepositDeductionBillItemDTO {
	/**
	 *	抵扣账单Id
	 */
	public Long billItemId;
	/**
	 *	楼栋门牌
	 */
	public List<BuildingApartmentDTO> apartments;
	/**
	 *	客户名称
	 */
	public String customerName;
	/**
	 *	应收金额
	 */
	public BigDecimal amountReceivable;
	/**
	 *	抵扣金额
	 */
	public BigDecimal deductionAmount;
	/**
	 *	欠费
	 */
	public BigDecimal amountOwed;
	/**
	 *	计费周期开始
	 */
	public String dateStrBegin;
	/**
	 *	计费周期结束
	 */
	public String dateStrEnd;
	/**
	 * 状态
	 */
	public Byte status;
	/**
	 * 费项名称
	 */
	public String chargingItemName;

	public BigDecimal getAmountOwed() {
		return amountOwed;
	}

	/**
	 * Amounts are BigDecimal, so compare them with compareTo rather than equals, because equals
	 * also checks scale: 2.0 and 2.00 are unequal by equals but compareTo returns 0.
	 */
	public BigDecimal getAmountReceivable() {
		return amountReceivable;
	}

	public List<BuildingApartmentDTO> getApartments() {
		return apartments;
	}

	public Long getBillItemId() {
		return billItemId;
	}

	public String getChargingItemName() {
		return chargingItemName;
	}

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * The period bounds are kept as plain strings; nothing here parses or orders them.
	 */
	public String getDateStrBegin() {
		return dateStrBegin;
	}

	public String getDateStrEnd() {
		return dateStrEnd;
	}

	public BigDecimal getDeductionAmount() {
		return deductionAmount;
	}

	/**
	 * status is a nullable Byte whose codes are not interpreted in this class.
	 */
	public Byte getStatus() {
		return status;
	}

	public void setAmountOwed(BigDecimal amountOwed) {
		this.amountOwed = amountOwed;
	}

	public void setAmountReceivable(BigDecimal amountReceivable) {
		this.amountReceivable = amountReceivable;
	}

	/**
	 * Stores the caller's list reference as-is, so later changes to that list show through this
	 * object.
	 */
	public void setApartments(List<BuildingApartmentDTO> apartments) {
		this.apartments = apartments;
	}

	public void setBillItemId(Long billItemId) {
		this.billItemId = billItemId;
	}

	public void setChargingItemName(String chargingItemName) {
		this.chargingItemName = chargingItemName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDateStrBegin(String dateStrBegin) {
		this.dateStrBegin = dateStrBegin;
	}

	public void setDateStrEnd(String dateStrEnd) {
		this.dateStrEnd = dateStrEnd;
	}

	public void setDeductionAmount(BigDecimal deductionAmount) {
		this.deductionAmount = deductionAmount;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Delegates the string form to StringHelper.toJsonString on this object rather than
		// building it field by field.
		return StringHelper.toJsonString(this);
	}
}
