/*
 * Holds a user's account and contact details as a mutable bean with public fields and plain
 * accessors, and renders itself through StringHelper.toJsonString. It declares no validation
 * constraints and does not implement Serializable.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.util.StringHelper;

public class UserAccountInfo {
    public String account;
    public Long detailId;
    /**
     * The two token fields are independent strings; nothing here keeps contactShortToken
     * consistent with contactToken.
     */
    public String contactToken;
    public String contactShortToken;
    /**
     * organizationId, targetType, targetId and detailId are separate values, and this class
     * enforces no link between them.
     */
    public Long organizationId;
    public String contactName;
    public String contactEnName;
    public String targetType;
    public Long targetId;
    /**
     * visibleFlag and gender are boxed Integer, so either can be null, and unboxing null throws
     * NullPointerException; their value codes are not defined here.
     */
    public Integer visibleFlag;
    public String stick;
    public Integer gender;
    public String workEmail;
    public String regionCode;

    public String getAccount() {
        return account;
    }

    public String getContactEnName() {
        return contactEnName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactShortToken() {
        return contactShortToken;
    }

    public String getContactToken() {
        return contactToken;
    }

    public Long getDetailId() {
        return detailId;
    }

    public Integer getGender() {
        return gender;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getStick() {
        return stick;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public Integer getVisibleFlag() {
        return visibleFlag;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setContactEnName(String contactEnName) {
        this.contactEnName = contactEnName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactShortToken(String contactShortToken) {
        this.contactShortToken = contactShortToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setVisibleFlag(Integer visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    /**
     * Hands the whole object to StringHelper.toJsonString, so the text depends entirely on that
     * helper; adding or renaming fields here may change what log lines and string concatenations
     * show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
