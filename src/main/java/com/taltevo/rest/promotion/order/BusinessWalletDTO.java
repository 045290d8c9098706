/*
 * Describes a payer's wallet: the paying user id, phone number, holder name, balance and a user
 * commit token. Its string form is built by StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

public class BusinessWalletDTO{
	public String userCommitToken;
	public Long payUserId;
    public String phone;
    // 户主名称
    public String name;
    /**
     * 账户余额
     */
    public Long balanceAmount;
    
    

	public Long getBalanceAmount() {
		return balanceAmount;
	}

	public String getName() {
		return name;
	}

	public Long getPayUserId() {
		return payUserId;
	}

	public String getPhone() {
		return phone;
	}

	public String getUserCommitToken() {
		return userCommitToken;
	}

	public void setBalanceAmount(Long balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayUserId(Long payUserId) {
		this.payUserId = payUserId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserCommitToken(String userCommitToken) {
		this.userCommitToken = userCommitToken;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	/**
	 * The no-argument constructor leaves every field null, to be filled through the setters or
	 * public fields.
	 */
	public BusinessWalletDTO() {
		super();
	}

	/**
	 * Fills every field except userCommitToken, which stays null until it is set through its
	 * setter.
	 */
	public BusinessWalletDTO(Long payUserId, String phone, String name, Long balanceAmount) {
		super();
		this.payUserId = payUserId;
		this.phone = phone;
		this.name = name;
		this.balanceAmount = balanceAmount;
	}
}
