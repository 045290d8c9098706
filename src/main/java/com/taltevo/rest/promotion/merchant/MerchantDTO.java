/*
 * Describes one merchant's contact, enterprise, payee, audit, tag and timestamp data as public
 * fields with plain getters and setters that neither validate nor copy values. toString hands the
 * whole object to StringHelper.toJsonString, so printing it yields JSON text. Every field is a
 * boxed type or a String, and so null until set, except platformFlag, a primitive int that
 * defaults to 0. Nothing here ties fields together: for example, creatorUid and operatorUid may
 * hold the same or different values.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class MerchantDTO {

    /**
     * id, paymentPayeeId, creatorUid and operatorUid are boxed Long values, so compare them with
     * equals; == compares references outside the small range that Java caches.
     */
    public Long id;
    public String name;
    public Long paymentPayeeId;
    public String merchantOwnerName;
    public String contactName;
    public String contactPhone;
    public String contactEmail;
    /**
     * status is a boxed Byte with range -128 to 127; unboxing it while null throws
     * NullPointerException.
     */
    public Byte status;
    public String creatorName;
    public String enterprisePhoneNumber;
    public String enterpriseAddress;
    public String enterpriseTaxNumber;
    public Long creatorUid;
    public Long operatorUid;
    /**
     * namespaceId is a boxed Integer here, unlike the primitive int in GetPlatformMerchantCommand,
     * so unboxing a null value from here into that command throws NullPointerException.
     */
    public Integer namespaceId;
    public String enterpriseReviewPerson;
    public String enterpriseInvoicePerson;
    public String enterpriseBankName;
    public String enterpriseBankAccount;
    public String enterpriseChargingPerson;
    /**
     * tag1 to tag3 are untyped string slots whose content is set entirely by whoever fills them.
     */
    public String tag1;
    public String tag2;
    public String tag3;
    public String auditReason;

    /**
     * paymentPayeeType is a raw Integer, and nothing here restricts it to known codes.
     */
    public Integer paymentPayeeType;
    /**
     * Both timestamps are mutable java.sql.Timestamp objects, and the getters return the stored
     * reference.
     */
    public Timestamp createTime;
    public Timestamp updateTime;

    /**
     * As a primitive int, platformFlag can never be null and reads 0 until set.
     */
    public int platformFlag;

    public String getAuditReason() {
        return auditReason;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getEnterpriseBankAccount() {
        return enterpriseBankAccount;
    }

    public String getEnterpriseBankName() {
        return enterpriseBankName;
    }

    public String getEnterpriseChargingPerson() {
        return enterpriseChargingPerson;
    }

    public String getEnterpriseInvoicePerson() {
        return enterpriseInvoicePerson;
    }

    public String getEnterprisePhoneNumber() {
        return enterprisePhoneNumber;
    }

    public String getEnterpriseReviewPerson() {
        return enterpriseReviewPerson;
    }

    public String getEnterpriseTaxNumber() {
        return enterpriseTaxNumber;
    }

    public Long getId() {
        return id;
    }

    public String getMerchantOwnerName() {
        return merchantOwnerName;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getPaymentPayeeId() {
        return paymentPayeeId;
    }

    public Integer getPaymentPayeeType() {
        return paymentPayeeType;
    }

    public Byte getStatus() {
        return status;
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

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public void setEnterpriseBankAccount(String enterpriseBankAccount) {
        this.enterpriseBankAccount = enterpriseBankAccount;
    }

    public void setEnterpriseBankName(String enterpriseBankName) {
        this.enterpriseBankName = enterpriseBankName;
    }

    public void setEnterpriseChargingPerson(String enterpriseChargingPerson) {
        this.enterpriseChargingPerson = enterpriseChargingPerson;
    }

    public void setEnterpriseInvoicePerson(String enterpriseInvoicePerson) {
        this.enterpriseInvoicePerson = enterpriseInvoicePerson;
    }

    public void setEnterprisePhoneNumber(String enterprisePhoneNumber) {
        this.enterprisePhoneNumber = enterprisePhoneNumber;
    }

    public void setEnterpriseReviewPerson(String enterpriseReviewPerson) {
        this.enterpriseReviewPerson = enterpriseReviewPerson;
    }

    public void setEnterpriseTaxNumber(String enterpriseTaxNumber) {
        this.enterpriseTaxNumber = enterpriseTaxNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantOwnerName(String merchantOwnerName) {
        this.merchantOwnerName = merchantOwnerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setPaymentPayeeId(Long paymentPayeeId) {
        this.paymentPayeeId = paymentPayeeId;
    }

    public void setPaymentPayeeType(Integer paymentPayeeType) {
        this.paymentPayeeType = paymentPayeeType;
    }

    public void setStatus(Byte status) {
        this.status = status;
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

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Delegating to StringHelper.toJsonString means log lines and string concatenation show this
     * merchant as JSON.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * This accessor pair sits after toString but behaves like the others; because the field is a
     * primitive, the getter never returns null.
     */
    public int getPlatformFlag() {
        return platformFlag;
    }

    public void setPlatformFlag(int platformFlag) {
        this.platformFlag = platformFlag;
    }
}
