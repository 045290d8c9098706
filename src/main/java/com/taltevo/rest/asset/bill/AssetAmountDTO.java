package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * Full amount breakdown for a bill. Every field starts null; readers must treat null as "not set"
 * rather than zero.
 */
public class AssetAmountDTO {
	public BigDecimal amountExemption;
	public BigDecimal amountLateFee;
	public BigDecimal amountOwed;
	/**
	 * Each WithoutTax field pairs with the gross field above it, so both must be set together to
	 * stay consistent.
	 */
	public BigDecimal amountOwedWithoutTax;
	public BigDecimal amountReceivable;
	public BigDecimal amountReceivableWithoutTax;
	public BigDecimal amountReceived;
	public BigDecimal amountReceivedWithoutTax;
	/**
	 * Separate from amountReceivable; this class does not compute one from the other.
	 */
	public BigDecimal amountTotalReceivable;
	public BigDecimal amountSupplement;
	public BigDecimal taxAmount;
	
	public AssetAmountDTO() {}

	/**
	 * @return the amountExemption
	 */
	public BigDecimal getAmountExemption() {
		return amountExemption;
	}

	/**
	 * @return the amountLateFee
	 */
	public BigDecimal getAmountLateFee() {
		return amountLateFee;
	}

	/**
	 * @return the amountOwed
	 */
	public BigDecimal getAmountOwed() {
		return amountOwed;
	}

	/**
	 * @return the amountOwedWithoutTax
	 */
	public BigDecimal getAmountOwedWithoutTax() {
		return amountOwedWithoutTax;
	}

	/**
	 * @return the amountReceivable
	 */
	public BigDecimal getAmountReceivable() {
		return amountReceivable;
	}

	/**
	 * @return the amountReceivableWithoutTax
	 */
	public BigDecimal getAmountReceivableWithoutTax() {
		return amountReceivableWithoutTax;
	}

	/**
	 * @return the amountReceived
	 */
	public BigDecimal getAmountReceived() {
		return amountReceived;
	}

	/**
	 * @return the amountReceivedWithoutTax
	 */
	public BigDecimal getAmountReceivedWithoutTax() {
		return amountReceivedWithoutTax;
	}

	public BigDecimal getAmountTotalReceivable() {
		return amountTotalReceivable;
	}

	public BigDecimal getAmountSupplement() {
		return amountSupplement;
	}

	/**
	 * @return the taxAmount
	 */
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	/**
	 * @param amountExemption the amountExemption to set
	 */
	public void setAmountExemption(BigDecimal amountExemption) {
		this.amountExemption = amountExemption;
	}

	/**
	 * @param amountLateFee the amountLateFee to set
	 */
	public void setAmountLateFee(BigDecimal amountLateFee) {
		this.amountLateFee = amountLateFee;
	}

	/**
	 * @param amountOwed the amountOwed to set
	 */
	public void setAmountOwed(BigDecimal amountOwed) {
		this.amountOwed = amountOwed;
	}

	/**
	 * @param amountOwedWithoutTax the amountOwedWithoutTax to set
	 */
	public void setAmountOwedWithoutTax(BigDecimal amountOwedWithoutTax) {
		this.amountOwedWithoutTax = amountOwedWithoutTax;
	}

	/**
	 * @param amountReceivable the amountReceivable to set
	 */
	public void setAmountReceivable(BigDecimal amountReceivable) {
		this.amountReceivable = amountReceivable;
	}

	/**
	 * @param amountReceivableWithoutTax the amountReceivableWithoutTax to set
	 */
	public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
		this.amountReceivableWithoutTax = amountReceivableWithoutTax;
	}

	/**
	 * @param amountReceived the amountReceived to set
	 */
	public void setAmountReceived(BigDecimal amountReceived) {
		this.amountReceived = amountReceived;
	}

	/**
	 * @param amountReceivedWithoutTax the amountReceivedWithoutTax to set
	 */
	public void setAmountReceivedWithoutTax(BigDecimal amountReceivedWithoutTax) {
		this.amountReceivedWithoutTax = amountReceivedWithoutTax;
	}

	public void setAmountTotalReceivable(BigDecimal amountTotalReceivable) {
		this.amountTotalReceivable = amountTotalReceivable;
	}

	public void setAmountSupplement(BigDecimal amountSupplement) {
		this.amountSupplement = amountSupplement;
	}

	/**
	 * @param taxAmount the taxAmount to set
	 */
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
