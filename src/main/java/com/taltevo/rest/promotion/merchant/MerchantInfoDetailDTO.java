/*
 * Holds a merchant detail view: the merchant's own fields plus a nested BusinessUserDTO under
 * payerInfo, exposed as public fields with plain accessors. Nothing is validated or copied:
 * setPayerInfo stores the given reference, so later changes to that BusinessUserDTO show through
 * getPayerInfo. Every field is boxed or an object, so any value not yet set reads as null.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.pay.user.BusinessUserDTO;

import java.sql.Timestamp;

/**
 * No constructor is declared, so payerInfo and every other field start as null.
 */
public class MerchantInfoDetailDTO {

    public Long id;
    public String name;

    public String merchantOwnerName;
    public String contactName;
    public String contactPhone;
    public String contactEmail;
    /**
     * status is a boxed Byte, limited to -128 to 127; unboxing it while null throws
     * NullPointerException.
     */
    public Byte status;

    /**
     * creatorUid, paymentPayeeId and operatorUid are boxed Long values, so compare them with
     * equals rather than ==.
     */
    public Long creatorUid;
    public Long paymentPayeeId;
    public Long operatorUid;

    public String auditReason;

    /**
     * paymentPayeeType is a raw Integer, and nothing here restricts which codes it holds.
     */
    public Integer paymentPayeeType;
    /**
     * These Timestamp objects are mutable, and the getters return the stored reference rather than
     * a copy.
     */
    public Timestamp createTime;
    public Timestamp updateTime;

    /**
     * payerInfo stays null until setPayerInfo runs, so readers must check it before reaching into
     * the nested object.
     */
    public BusinessUserDTO payerInfo;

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

    public Long getCreatorUid() {
        return creatorUid;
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

    public Long getOperatorUid() {
        return operatorUid;
    }

    public BusinessUserDTO getPayerInfo() {
        return payerInfo;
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

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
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

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    /**
     * The parameter is named after its type rather than the field, but it is assigned straight to
     * payerInfo without a copy.
     */
    public void setPayerInfo(BusinessUserDTO businessUserDTO) {
        this.payerInfo = businessUserDTO;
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

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
}
