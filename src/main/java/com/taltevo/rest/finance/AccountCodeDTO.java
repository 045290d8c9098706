/*
 * Describes one accounting subject (会计科目) within an owner's namespace. It holds fields that place
 * the subject under a parent (parentId, level, path), its number, title and full name, and its
 * debit or credit side. All fields are public and are set without validation. toString renders the
 * whole object as JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class AccountCodeDTO {
	
	public Long id;
	
	/**
	 * namespaceId, ownerType and ownerId are stored as given; ownerType is a free string paired
	 * with the numeric ownerId.
	 */
	public Integer namespaceId;
	
	public String ownerType;
	
	public Long ownerId;
	
	/** 会计科目的类别 ，如 资产，负债，权益，成本，损益，共同 */
	public Byte accountCodeType;
	/** 会计科目的类别名称，如 资产，负债，权益，成本，损益，共同 */
	public String accountTypeName;
	/** 父ID */
	public Long parentId;
	
	/**
	 * level is a boxed Integer with no range check; nothing here keeps it consistent with path or
	 * parentId.
	 */
	public Integer level;
	
	/**
	 * path is a plain string whose format is not defined in this class.
	 */
	public String path;
	
	/**
	 * CompleteNo and CompleteTitle begin with a capital letter, unlike the other fields. Their
	 * setters assign them without this, and they are read through getCompleteNo and
	 * getCompleteTitle.
	 */
	public String CompleteNo;
	
	public String CompleteTitle;
	
	/** 会计科目编号 */
	public String accountCodeNo;
	
	/** 会计科目名称 */
	public String accountCodeTitle;
	
	/** 会计科目全名 */
	public String fullName;
	
	/** 会计科目助记码 */
	public String mnemonicCode;
	
	/**
	 * deletable is a boxed Byte flag; this class gives no mapping for its values.
	 */
	public Byte deletable;
	
	/** 借贷方标识，借和贷 */
	public Byte accountSide;
	
	/**
	 * accountTypeId is a numeric id kept apart from accountCodeType and accountTypeName, and no
	 * setter keeps these three in step.
	 */
	public Long accountTypeId;

	/**
	 * Getters and setters below return and store values as given, with no conversion or
	 * defaulting.
	 */
	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Byte getAccountCodeType() {
		return accountCodeType;
	}

	public String getAccountTypeName() {
		return accountTypeName;
	}

	public Long getParentId() {
		return parentId;
	}

	public Integer getLevel() {
		return level;
	}

	public String getPath() {
		return path;
	}

	public String getCompleteNo() {
		return CompleteNo;
	}

	public String getCompleteTitle() {
		return CompleteTitle;
	}

	public String getAccountCodeNo() {
		return accountCodeNo;
	}

	public String getAccountCodeTitle() {
		return accountCodeTitle;
	}

	public String getFullName() {
		return fullName;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public Byte getDeletable() {
		return deletable;
	}

	public Byte getAccountSide() {
		return accountSide;
	}

	public Long getAccountTypeId() {
		return accountTypeId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setAccountCodeType(Byte accountCodeType) {
		this.accountCodeType = accountCodeType;
	}

	public void setAccountTypeName(String accountTypeName) {
		this.accountTypeName = accountTypeName;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * The setter's parameter is lower-case completeNo, so the plain assignment reaches the
	 * capitalised field without needing this.
	 */
	public void setCompleteNo(String completeNo) {
		CompleteNo = completeNo;
	}

	public void setCompleteTitle(String completeTitle) {
		CompleteTitle = completeTitle;
	}

	public void setAccountCodeNo(String accountCodeNo) {
		this.accountCodeNo = accountCodeNo;
	}

	public void setAccountCodeTitle(String accountCodeTitle) {
		this.accountCodeTitle = accountCodeTitle;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setMnemonicCode(String mnemonicCode) {
		this.mnemonicCode = mnemonicCode;
	}

	public void setDeletable(Byte deletable) {
		this.deletable = deletable;
	}

	public void setAccountSide(Byte accountSide) {
		this.accountSide = accountSide;
	}

	public void setAccountTypeId(Long accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
