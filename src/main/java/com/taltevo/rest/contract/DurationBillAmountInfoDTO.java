/*
 * Holds money totals for a billing duration as BigDecimal values. Receivable amounts and rent
 * arrears each come in a by-day and a by-period form, and receivable without tax comes in the same
 * two forms. Received and owed amounts come both with and without tax. The class only stores
 * values and computes no field from another, so keeping the figures consistent with one another is
 * up to the code that fills them. toString gives a JSON view of all fields.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class DurationBillAmountInfoDTO {

	/**
	 * No field has a default, so any amount left unset stays null; a reader doing BigDecimal
	 * arithmetic on these needs a null check first.
	 */
	public BigDecimal amountReceivableByDay;
    public BigDecimal amountReceivableByPeriod;
    public BigDecimal arrearsRentByDay;
    public BigDecimal arrearsRentByPeriod;
    
    // 不含税
	public BigDecimal amountReceivableWithoutTaxByDay;
	public BigDecimal amountReceivableWithoutTaxByPeriod;
    /**
     * Unlike the receivable and arrears figures above, received and owed have a single form, with
     * no by-day or by-period split.
     */
    public BigDecimal amountReceived;
    public BigDecimal amountOwed;

	// 不含税的实收和欠费
	public BigDecimal amountReceivedWithoutTax;
	public BigDecimal amountOwedWithoutTax;

	/**
	 * Getters and setters pass the BigDecimal reference through unchanged; because BigDecimal is
	 * immutable, sharing it cannot alter a stored amount.
	 */
	public BigDecimal getAmountOwed() {
		return amountOwed;
	}
	public BigDecimal getAmountOwedWithoutTax() {
		return amountOwedWithoutTax;
	}
	public BigDecimal getAmountReceivableByDay() {
		return amountReceivableByDay;
	}
	public BigDecimal getAmountReceivableByPeriod() {
		return amountReceivableByPeriod;
	}
	public BigDecimal getAmountReceivableWithoutTaxByDay() {
		return amountReceivableWithoutTaxByDay;
	}
	public BigDecimal getAmountReceivableWithoutTaxByPeriod() {
		return amountReceivableWithoutTaxByPeriod;
	}
	public BigDecimal getAmountReceived() {
		return amountReceived;
	}
	public BigDecimal getAmountReceivedWithoutTax() {
		return amountReceivedWithoutTax;
	}
	public BigDecimal getArrearsRentByDay() {
		return arrearsRentByDay;
	}
	public BigDecimal getArrearsRentByPeriod() {
		return arrearsRentByPeriod;
	}
	public void setAmountOwed(BigDecimal amountOwed) {
		this.amountOwed = amountOwed;
	}
	public void setAmountOwedWithoutTax(BigDecimal amountOwedWithoutTax) {
		this.amountOwedWithoutTax = amountOwedWithoutTax;
	}
	public void setAmountReceivableByDay(BigDecimal amountReceivableByDay) {
		this.amountReceivableByDay = amountReceivableByDay;
	}
	public void setAmountReceivableByPeriod(BigDecimal amountReceivableByPeriod) {
		this.amountReceivableByPeriod = amountReceivableByPeriod;
	}
	public void setAmountReceivableWithoutTaxByDay(BigDecimal amountReceivableWithoutTaxByDay) {
		this.amountReceivableWithoutTaxByDay = amountReceivableWithoutTaxByDay;
	}
	public void setAmountReceivableWithoutTaxByPeriod(BigDecimal amountReceivableWithoutTaxByPeriod) {
		this.amountReceivableWithoutTaxByPeriod = amountReceivableWithoutTaxByPeriod;
	}
	public void setAmountReceived(BigDecimal amountReceived) {
		this.amountReceived = amountReceived;
	}
	public void setAmountReceivedWithoutTax(BigDecimal amountReceivedWithoutTax) {
		this.amountReceivedWithoutTax = amountReceivedWithoutTax;
	}
	public void setArrearsRentByDay(BigDecimal arrearsRentByDay) {
		this.arrearsRentByDay = arrearsRentByDay;
	}
	public void setArrearsRentByPeriod(BigDecimal arrearsRentByPeriod) {
		this.arrearsRentByPeriod = arrearsRentByPeriod;
	}

	/**
	 * Renders the DTO as JSON through StringHelper, including null amounts as the helper chooses
	 * to show them.
	 */
	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
