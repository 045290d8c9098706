/*
 * Response carrying a canteen order's number, shop number, fee and discount totals as Long, and
 * total quantity as int. Both constructors pass the same three fixed arguments to
 * RestResponseBase, so every instance starts with the same base values. The no-argument
 * constructor leaves the order fields at null and 0 for the setters to fill.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.rest.RestResponseBase;

public class MerchantCanteenOrderResponse extends RestResponseBase {
	
	public String orderNo;
	
	public String shopNo;
	
	public Long feeTotal;
	
	public Long discountTotal;
	
	/**
	 * Primitive int, so it reads 0 after the no-argument constructor until set.
	 */
	public int totalQuantity;

	public MerchantCanteenOrderResponse() {
		super("order", 200, "");
    }

	/**
	 * Stores the five values as given; it does not check that discountTotal stays within feeTotal
	 * or that totalQuantity is positive.
	 */
	public MerchantCanteenOrderResponse(String orderNo, String shopNo, Long feeTotal, Long discountTotal,
			int totalQuantity) {
		super("order", 200, "");
		this.orderNo = orderNo;
		this.shopNo = shopNo;
		this.feeTotal = feeTotal;
		this.discountTotal = discountTotal;
		this.totalQuantity = totalQuantity;
	}

	public Long getDiscountTotal() {
		return discountTotal;
	}

	public Long getFeeTotal() {
		return feeTotal;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getShopNo() {
		return shopNo;
	}

	public int getTotalQuantity() {
		return totalQuantity;
	}

	public void setDiscountTotal(Long discountTotal) {
		this.discountTotal = discountTotal;
	}

	public void setFeeTotal(Long feeTotal) {
		this.feeTotal = feeTotal;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

	public void setTotalQuantity(int totalQuantity) {
		this.totalQuantity = totalQuantity;
	}
}
