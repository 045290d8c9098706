/*
 * Extends the canteen coupon order command with cash payment details: pay type, cash received,
 * change given and a flag for finishing the order automatically.
 */
package com.taltevo.rest.promotion.order;

public class CanteenCouponCashPayOrderCommand extends CanteenCouponOrderCommand {

	//支付方式
	public Byte payType;
	//收取的现金总额
	public Long cashAmount;
	
	//零钱找零数量
	public Long changeAmount;
	
	//自动完成订单支付（预支付）标志
	public Integer autoFinishOrderFlag;
	
	
	public Integer getAutoFinishOrderFlag() {
		return autoFinishOrderFlag;
	}
	public void setAutoFinishOrderFlag(Integer autoFinishOrderFlag) {
		this.autoFinishOrderFlag = autoFinishOrderFlag;
	}
	public Byte getPayType() {
		return payType;
	}
	public void setPayType(Byte payType) {
		this.payType = payType;
	}
	/**
	 * Cash and change are whole-number Long values, and no check here ties the change to the cash
	 * received or to the order total.
	 */
	public Long getCashAmount() {
		return cashAmount;
	}
	public void setCashAmount(Long cashAmount) {
		this.cashAmount = cashAmount;
	}
	public Long getChangeAmount() {
		return changeAmount;
	}
	public void setChangeAmount(Long changeAmount) {
		this.changeAmount = changeAmount;
	}

	
}
