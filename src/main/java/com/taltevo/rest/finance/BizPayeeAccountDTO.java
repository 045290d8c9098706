/*
 * Describes a payee's receiving account: its id, alias, holder name, type, card number, bank name
 * and status. All fields are public with getters and setters. There is no toString override, so it
 * prints in Object's default form rather than JSON.
 */
package com.taltevo.rest.finance;

public class BizPayeeAccountDTO {
	
	/** 收款账户编号 */
	public Long accountId;
	
	/** 收款账户别名 */
	public String accountAliasName;
	
	/** 收款人户名 */
	public String accountName;
	
	/** 收款账户类型 */
	public String accountType;
	
	/** 收款账户卡号 */
	public String legalAccountNum;
	
	/** 收款账户行名  */
	public String parentBankName;
	
	/** 收款账户状态 */
	public Byte accountStatus;

	public Long getAccountId() {
		return accountId;
	}		
	
	public String getAccountAliasName() {
		return accountAliasName;
	}	
	
	public String getAccountName() {
		return accountName;
	}

	public String getAccountType() {
		return accountType;
	}
	
	/**
	 * The card number is held as a String, which keeps any leading zeros that a numeric type would
	 * drop.
	 */
	public String getLegalAccountNum() {
		return legalAccountNum;
	}

	public String getParentBankName() {
		return parentBankName;
	}

	/**
	 * accountStatus is a boxed Byte that may be null; this class defines no meaning for its
	 * values.
	 */
	public Byte getAccountStatus() {
		return accountStatus;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}	
	
	public void setAccountAliasName(String accountAliasName) {
		this.accountAliasName = accountAliasName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	
	public void setLegalAccountNum(String legalAccountNum) {
		this.legalAccountNum = legalAccountNum;
	}

	public void setParentBankName(String parentBankName) {
		this.parentBankName = parentBankName;
	}

	public void setAccountStatus(Byte accountStatus) {
		this.accountStatus = accountStatus;
	}

}
