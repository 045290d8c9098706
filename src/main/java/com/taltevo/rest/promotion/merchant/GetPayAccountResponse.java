/*
 * Holds one payment account record as public fields mirrored by plain getters and setters, so a
 * value written directly to a field and one written through its setter land in the same place. No
 * accessor validates, converts or copies anything: each getter returns the stored field and each
 * setter overwrites it, null included. Every numeric field is a boxed type, so a value never set
 * reads as null rather than zero. Nothing here requires any order of calls, and the object keeps
 * no state beyond its fields.
 */
package com.taltevo.rest.promotion.merchant;

import java.sql.Timestamp;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter or a direct assignment fills it.
 */
public class GetPayAccountResponse {

    /**
     * id and bizSystemId are boxed Long, so compare them with equals: == on Long compares
     * references once values fall outside the small range that Java caches.
     */
    public Long id;
    public Long bizSystemId;
    //支付账号类型
    public Integer userType;
    //bizUserId-唯一标记会员的编号
    public String bizUserId;
    //accountCode-会员编号
    public String accountCode;
    //userName-会员名称
    public String name;
    //userStatus-会员状态
    public Integer userStatus;
    /**
     * remark is free text with no length or content check here.
     */
    public String remark;
    /**
     * createTime and the other Timestamp fields hold mutable java.sql.Timestamp objects, and the
     * getters hand back the stored reference, so calling setTime on a returned value changes this
     * object's value too.
     */
    public java.sql.Timestamp createTime;
    //nameVerifyTime-实名认证时间
    public java.sql.Timestamp nameVerifyTime;
    //lockStatus-锁定状态
    public Integer lockStatus;
    //lockStatusUpdateTime-锁定时间
    public java.sql.Timestamp lockStatusUpdateTime;
    /**
     * manageIdentifierToken is kept as an opaque string, and no method here parses or checks it.
     */
    public String manageIdentifierToken;
    /**
     * countryId and provinceId are numeric ids, while area below them is plain text, so a location
     * is spread over two kinds of value.
     */
    public Long countryId;
    public Long provinceId;
    //area-区
    public String area;
    /**
     * phone is stored as given, and nothing here checks its format.
     */
    public String phone;
    //identityCardNum-身份证号码
    public String identityCardNum;
    //repLegalId-商家代表人的证件号码
    public String repLegalId;
    //repIdentityType-商家代表人的证件类型
    public Integer repIdentityType;
    //repPhone-商家代表人电话号码
    public String repPhone;
    //bankName-银行名称
    public String bankName;
    //bankCityId-银行账号所在的城市
    public Long bankCityId;
    //parentBankName-开户行支行
    public String parentBankName;
    //bankAccountNum-银行账号
    public String bankAccountNum;
    //businessLicence-营业执照
    public String businessLicence;
    //businessCheckResult-营业执照审核结果
    public Integer businessCheckResult;
    /**
     * tag1 to tag3 are untyped string slots, and this class fixes no meaning for them; whatever
     * fills them decides their content.
     */
    public String tag1;
    public String tag2;
    public String tag3;
    //address-未拆分过的地址
    public String address;
    //companyAddress-公司地址
    public String companyAddress;
    /**
     * createIp is a plain string with no format check, so any text passed in is kept unchanged.
     */
    public String createIp;
    //createStep-注册步骤
    public Integer createStep;
    //businessPhone-公共号码(商家电话）
    public String businessPhone;
    //companyName-公司全称
    public String companyName;

    /**
     * Getters from here on return the field unchanged, so a value assigned through direct field
     * access is visible through them, and the reverse holds for setters.
     */
    public String getAccountCode() {
        return accountCode;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    public Long getBankCityId() {
        return bankCityId;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getBizSystemId() {
        return bizSystemId;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public Integer getBusinessCheckResult() {
        return businessCheckResult;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Long getCountryId() {
        return countryId;
    }

    public String getCreateIp() {
        return createIp;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public Integer getLockStatus() {
        return lockStatus;
    }

    public Timestamp getLockStatusUpdateTime() {
        return lockStatusUpdateTime;
    }

    public String getManageIdentifierToken() {
        return manageIdentifierToken;
    }

    public String getName() {
        return name;
    }

    public Timestamp getNameVerifyTime() {
        return nameVerifyTime;
    }

    public String getParentBankName() {
        return parentBankName;
    }

    public String getPhone() {
        return phone;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRepIdentityType() {
        return repIdentityType;
    }

    public String getRepLegalId() {
        return repLegalId;
    }

    public String getRepPhone() {
        return repPhone;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public Integer getUserType() {
        return userType;
    }

    /**
     * Setters accept null and overwrite without any check, so setting a field twice keeps only the
     * last value.
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public void setBankCityId(Long bankCityId) {
        this.bankCityId = bankCityId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public void setBusinessCheckResult(Integer businessCheckResult) {
        this.businessCheckResult = businessCheckResult;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setCreateIp(String createIp) {
        this.createIp = createIp;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    public void setLockStatus(Integer lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setLockStatusUpdateTime(Timestamp lockStatusUpdateTime) {
        this.lockStatusUpdateTime = lockStatusUpdateTime;
    }

    public void setManageIdentifierToken(String manageIdentifierToken) {
        this.manageIdentifierToken = manageIdentifierToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameVerifyTime(Timestamp nameVerifyTime) {
        this.nameVerifyTime = nameVerifyTime;
    }

    public void setParentBankName(String parentBankName) {
        this.parentBankName = parentBankName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepIdentityType(Integer repIdentityType) {
        this.repIdentityType = repIdentityType;
    }

    public void setRepLegalId(String repLegalId) {
        this.repLegalId = repLegalId;
    }

    public void setRepPhone(String repPhone) {
        this.repPhone = repPhone;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * This status-update pair is read and written here but declared at the end of the class; Java
     * lets methods refer to fields declared later, so that order has no effect.
     */
    public String getStatusUpdateMessage() {
        return statusUpdateMessage;
    }

    public Timestamp getStatusUpdateTime() {
        return statusUpdateTime;
    }

    public void setStatusUpdateMessage(String statusUpdateMessage) {
        this.statusUpdateMessage = statusUpdateMessage;
    }

    public void setStatusUpdateTime(Timestamp statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }

    /**
     * statusUpdateMessage and statusUpdateTime are set independently, so one may hold a value
     * while the other is still null.
     */
    public String statusUpdateMessage;
    public java.sql.Timestamp statusUpdateTime;
}
