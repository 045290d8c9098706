package com.taltevo.rest.promotion.merchant;

/**
txNum String 流水号  1c1a95b5b2f049969f1e369094286ec6	 
txDate String 交易日期 yyyyMMdd 	 
merchantId Long 商户id  88801	 
bankCardNum String 银行卡号 请输入银行卡号	 
phone String 手机号码 请输入手机号	 
verificationCode String 验证码 请输入验证码  11111
cardBindType Integer 银行卡类型 1-商户提现卡  请输入1
 */
public class BindBankCardForPaymentCommand {
	/**
	 * Transaction serial number; it ties this bind request to its response, which echoes txNum.
	 */
	public String txNum;
	/**
	 * Date string in yyyyMMdd form, for example 20240131 is eight digits with no separators.
	 */
	public String txDate;
	public Long merchantId;
	public String bankCardNum;
	public String phone;
	/**
	 * Verification code sent to the phone field; it is only meaningful together with that number.
	 */
	public String verificationCode;
	/**
	 * Card type code, where 1 means the merchant withdrawal card.
	 */
	public Integer cardBindType;
	public String getTxNum() {
		return txNum;
	}
	public String getTxDate() {
		return txDate;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public String getBankCardNum() {
		return bankCardNum;
	}
	public String getPhone() {
		return phone;
	}
	public String getVerificationCode() {
		return verificationCode;
	}
	public Integer getCardBindType() {
		return cardBindType;
	}
	public void setTxNum(String txNum) {
		this.txNum = txNum;
	}
	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
	public void setCardBindType(Integer cardBindType) {
		this.cardBindType = cardBindType;
	}
	
}
