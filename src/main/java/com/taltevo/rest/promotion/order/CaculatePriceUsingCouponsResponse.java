/*
 * Returns the result of pricing an order with coupons as three separate BigDecimal amounts: coupon
 * amount, card discount and voucher discount. Nothing here sums them or sets defaults, so each may
 * be null if the producer leaves it unset.
 */
package com.taltevo.rest.promotion.order;

import java.math.BigDecimal;

public class CaculatePriceUsingCouponsResponse {

	public BigDecimal couponAmount;
	
	public BigDecimal cardDiscountAmount;
	
	public BigDecimal vouchersDiscountAmount;

	public BigDecimal getCardDiscountAmount() {
		return cardDiscountAmount;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public BigDecimal getVouchersDiscountAmount() {
		return vouchersDiscountAmount;
	}

	public void setCardDiscountAmount(BigDecimal cardDiscountAmount) {
		this.cardDiscountAmount = cardDiscountAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setVouchersDiscountAmount(BigDecimal vouchersDiscountAmount) {
		this.vouchersDiscountAmount = vouchersDiscountAmount;
	}
}
