/*
 * Carries the input for creating an account code as a plain mutable bean. Every field is public
 * and also has a matching getter and setter, so both routes read and write the same state. The
 * constructor does nothing and nothing validates the fields, so any of them may arrive null.
 * Unlike several sibling commands, it keeps Object's default toString.
 */
package com.taltevo.rest.finance;

public class CreateAccountCodeCommand {
	public String accountCodeNo;
	public String accountCodeTitle;
	/**
	 * Boxed Byte rather than byte, so an omitted value stays null instead of becoming 0.
	 */
	public Byte accountCodeType;
	public Byte accountSide;
	public Long accountTypeId;
	public String accountTypeName;
	public String fullName;
	/**
	 * Integer, not int, for the same reason: null marks a level that was not supplied.
	 */
	public Integer level;
	public String mnemonicCode;
	public Integer namespaceId;
	public Long ownerId;
	public String ownerType;
	/**
	 * parentId, path and level are separate fields, and nothing in this class keeps them
	 * consistent with each other.
	 */
	public Long parentId;
	public String path;
	
	public CreateAccountCodeCommand() {
	}

	public String getAccountCodeNo() {
		return accountCodeNo;
	}

	public String getAccountCodeTitle() {
		return accountCodeTitle;
	}

	public Byte getAccountCodeType() {
		return accountCodeType;
	}

	public Byte getAccountSide() {
		return accountSide;
	}

	public Long getAccountTypeId() {
		return accountTypeId;
	}

	public String getAccountTypeName() {
		return accountTypeName;
	}

	public String getFullName() {
		return fullName;
	}

	public Integer getLevel() {
		return level;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getParentId() {
		return parentId;
	}

	public String getPath() {
		return path;
	}

	public void setAccountCodeNo(String accountCodeNo) {
		this.accountCodeNo = accountCodeNo;
	}

	public void setAccountCodeTitle(String accountCodeTitle) {
		this.accountCodeTitle = accountCodeTitle;
	}

	public void setAccountCodeType(Byte accountCodeType) {
		this.accountCodeType = accountCodeType;
	}

	public void setAccountSide(Byte accountSide) {
		this.accountSide = accountSide;
	}

	public void setAccountTypeId(Long accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	public void setAccountTypeName(String accountTypeName) {
		this.accountTypeName = accountTypeName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setMnemonicCode(String mnemonicCode) {
		this.mnemonicCode = mnemonicCode;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
