/*
 * Gathers every input for creating a merchant account from a pay user: personal and company
 * identity, account status codes, legal representative, bank and location ids, plus bookkeeping
 * fields. Each field is public and also has a getter and setter. The setters store values as given
 * without checking codes, lengths or formats, so any validation happens in the code that consumes
 * the object. Nothing here fills defaults, so every field stays null until a caller sets it, and
 * toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

/**
id	商户id
name	商户姓名
phone	手机号
userType	账户类型	1:个人用户 2:企业会员
userStatus	账户审核状态	1:未完善 2:待审核 3:账户可用 4:账户不可用
lockStatus	账户锁状态	1:账户未锁定 2:账户锁定
lockStatusUpdateTime	状态修改时间（锁定）
statusUpdateMessage	认证状态修改原因
remark	平台备注
identityCardNum	身份证号	个人会员提供
companyName	单位名称	企业会员提供
businessLicence	营业执照号	企业会员提供 15位账号
businessPhone	单位电话	企业会员提供
tag1	商户标签1	自定义
tag2	商户标签2	自定义
tag3	商户标签3	自定义
nameVerifyTime	姓名校验时间	
statusUpdateTime	审核状态修改的时间点	
createStep	创建步骤	1:基本信息 2:认证信息 3:同步信息


companyAddress	企业注册地址	必填
bankName	银行网点名称	必填
bankAccountNum	银行账户号码	必填	
repLegalId	法人代表身份证号	必填
repPhone	法人手机号码	必填
repIdentityType	法人身份证类型	1:身份证 2:港澳来往通行证 3:台湾来往通行证 4:台湾居民身份证 5:港澳居民居住证 6:护照 7:其它
 
bizUserId	用户进件ID	必填：随机UUID
countryId	国家ID	必填：国内0
provinceId	省份ID	必填：省ID
bankCityId	银行网点城市ID	必填：城市ID
createIp	创建端IP	否
bizSystemId	创建客户的系统	否：导入的数据1
accountCode	用户平台账号	大多数自动分配：平台自动分配传Null
 */
public class CreatMerchantByPayUserCommand {
	/**
	 * Long rather than long, so an absent id stays null and can be told apart from 0.
	 */
	public Long id;
	public String name;
	public String phone;
	/**
	 * The status-like codes here are boxed Integers; null means not given, and unboxing a null
	 * into an int throws NullPointerException.
	 */
	public Integer userType;
	public Integer userStatus;
	public Integer lockStatus;
	/**
	 * Times are kept as plain Strings, so this type enforces no date format or time zone.
	 */
	public String lockStatusUpdateTime;
	public String statusUpdateMessage;
	public String remark;
	/**
	 * Identity numbers are text, which keeps leading zeros and non-digit characters that a numeric
	 * field would lose.
	 */
	public String identityCardNum;
	public String companyName;
	public String businessLicence;
	public String businessPhone;
	/**
	 * The three tags are free text and are not checked against each other, so duplicates are
	 * stored as given.
	 */
	public String tag1;
	public String tag2;
	public String tag3;
	public String nameVerifyTime;
	public String statusUpdateTime;
	public String address;
	public String parentBankName;
	/**
	 * Boxed like the other codes, so null and 0 stay distinct.
	 */
	public Integer businessCheckResult;
	public Integer createStep;
	/**
	 * The location ids, including bankCityId below, are boxed Longs, so a country id of 0 and an
	 * absent one (null) are different values that callers must not conflate.
	 */
	public Long countryId;
	public Long provinceId;
	public String area;
	public String companyAddress;
	public String bankName;
	/**
	 * An account number held as a String keeps leading zeros and avoids overflow for digit strings
	 * longer than a long can hold.
	 */
	public String bankAccountNum;
	public String repLegalId;
	public String repPhone;
	/**
	 * Follows the same Integer rule as the other codes; the numbering exists only in the class
	 * comment, not in an enum, so an out-of-range number is accepted.
	 */
	public Integer repIdentityType;
	/**
	 * No UUID is generated in this class; the caller must supply bizUserId itself.
	 */
	public String bizUserId;
	
	public Long bankCityId;
	public String createIp;
	public Long bizSystemId;
	/**
	 * A null accountCode is stored like any other value; no default is substituted here.
	 */
	public String accountCode;
	/**
	 * An opaque String that gets no further handling in this class.
	 */
	public String manageIdentifierToken;

	/**
	 * The accessors are plain pass-throughs, so reading the public field directly and calling the
	 * getter give the same value.
	 */
	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccountNum() {
		return bankAccountNum;
	}

	public void setBankAccountNum(String bankAccountNum) {
		this.bankAccountNum = bankAccountNum;
	}

	public String getRepLegalId() {
		return repLegalId;
	}

	public void setRepLegalId(String repLegalId) {
		this.repLegalId = repLegalId;
	}

	public String getRepPhone() {
		return repPhone;
	}

	public void setRepPhone(String repPhone) {
		this.repPhone = repPhone;
	}

	public Integer getRepIdentityType() {
		return repIdentityType;
	}

	public void setRepIdentityType(Integer repIdentityType) {
		this.repIdentityType = repIdentityType;
	}

	public String getBizUserId() {
		return bizUserId;
	}

	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public Long getBankCityId() {
		return bankCityId;
	}

	public void setBankCityId(Long bankCityId) {
		this.bankCityId = bankCityId;
	}

	public String getCreateIp() {
		return createIp;
	}

	public void setCreateIp(String createIp) {
		this.createIp = createIp;
	}

	public Long getBizSystemId() {
		return bizSystemId;
	}

	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getManageIdentifierToken() {
		return manageIdentifierToken;
	}

	public void setManageIdentifierToken(String manageIdentifierToken) {
		this.manageIdentifierToken = manageIdentifierToken;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}

	public Integer getLockStatus() {
		return lockStatus;
	}

	public void setLockStatus(Integer lockStatus) {
		this.lockStatus = lockStatus;
	}

	public String getLockStatusUpdateTime() {
		return lockStatusUpdateTime;
	}

	public void setLockStatusUpdateTime(String lockStatusUpdateTime) {
		this.lockStatusUpdateTime = lockStatusUpdateTime;
	}

	public String getStatusUpdateMessage() {
		return statusUpdateMessage;
	}

	public void setStatusUpdateMessage(String statusUpdateMessage) {
		this.statusUpdateMessage = statusUpdateMessage;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIdentityCardNum() {
		return identityCardNum;
	}

	public void setIdentityCardNum(String identityCardNum) {
		this.identityCardNum = identityCardNum;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getBusinessLicence() {
		return businessLicence;
	}

	public void setBusinessLicence(String businessLicence) {
		this.businessLicence = businessLicence;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getTag1() {
		return tag1;
	}

	public void setTag1(String tag1) {
		this.tag1 = tag1;
	}

	public String getTag2() {
		return tag2;
	}

	public void setTag2(String tag2) {
		this.tag2 = tag2;
	}

	public String getTag3() {
		return tag3;
	}

	public void setTag3(String tag3) {
		this.tag3 = tag3;
	}

	public String getNameVerifyTime() {
		return nameVerifyTime;
	}

	public void setNameVerifyTime(String nameVerifyTime) {
		this.nameVerifyTime = nameVerifyTime;
	}

	public String getStatusUpdateTime() {
		return statusUpdateTime;
	}

	public void setStatusUpdateTime(String statusUpdateTime) {
		this.statusUpdateTime = statusUpdateTime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getParentBankName() {
		return parentBankName;
	}

	public void setParentBankName(String parentBankName) {
		this.parentBankName = parentBankName;
	}

	public Integer getBusinessCheckResult() {
		return businessCheckResult;
	}

	public void setBusinessCheckResult(Integer businessCheckResult) {
		this.businessCheckResult = businessCheckResult;
	}

	public Integer getCreateStep() {
		return createStep;
	}

	public void setCreateStep(Integer createStep) {
		this.createStep = createStep;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	
	/**
	 * Delegates to StringHelper.toJsonString with this object, so that helper decides the output
	 * format, not this class.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
