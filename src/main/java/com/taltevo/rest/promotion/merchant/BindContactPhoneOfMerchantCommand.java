/*
 * Holds a merchant id with a contact phone, a withdrawal phone and a verification code for binding
 * a merchant's contact number.
 */
package com.taltevo.rest.promotion.merchant;

/**
merchantId	商户id
contactPhone	商户联系方式
verificationCode	验证码
withdrawPhone	提现手机号
 */
public class BindContactPhoneOfMerchantCommand {
	public Long merchantId;
	/**
	 * The two phone numbers are separate Strings; the setters neither compare them nor check their
	 * format, and a String keeps leading zeros or a plus sign.
	 */
	public String contactPhone;
	public String verificationCode;
	public String withdrawPhone;
	public Long getMerchantId() {
		return merchantId;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public String getVerificationCode() {
		return verificationCode;
	}
	public String getWithdrawPhone() {
		return withdrawPhone;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
	public void setWithdrawPhone(String withdrawPhone) {
		this.withdrawPhone = withdrawPhone;
	}
	
}
