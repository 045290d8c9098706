/*
 * Carries a transaction number, a user id and a transaction date back to the caller; every field
 * starts null, and txDate, declared below the other accessors, is an unchecked String.
 */
package com.taltevo.rest.promotion.merchant;

/**
txNum	交易流水
userId	用户id
txDate 交易日期 yyyyMMdd
 */
public class BindBankCardForPaymentResponse {
	public String txNum;
	public Long userId;
	public String getTxNum() {
		return txNum;
	}
	public Long getUserId() {
		return userId;
	}
	public void setTxNum(String txNum) {
		this.txNum = txNum;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String txDate;
	public String getTxDate() {
		return txDate;
	}
	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}
}
