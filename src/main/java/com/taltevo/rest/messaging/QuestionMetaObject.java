/*
 * Bundles the details of a user's request: who asked, how to contact them, what was asked and
 * when. Every field is public with a plain getter and setter, none checks its input, and any of
 * them may be null.
 */
package com.taltevo.rest.messaging;

import java.sql.Timestamp;

/**
 * Question meta object.
 */
public class QuestionMetaObject {
    /**
     * Numeric id of the requester, while that user's nickname, avatar and phone are held
     * separately below and are not derived from it.
     */
    public Long requestorUid;
    public Long resourceId;
    public String requestorAvatarUrl;
    /**
     * contactName and phoneNo are stored independently of requestorNickName and requestorPhone, so
     * the two sets may differ.
     */
    public String contactName;
    public String phoneNo;
    /**
     * A boxed Integer, so null means unset and stays distinct from zero.
     */
    public Integer regionCode;
    /**
     * A Byte flag whose accepted values this class does not restrict.
     */
    public Byte enterpriseManageFlag;
    public String requestorNickName;
    public String requestInfo;
    public String contactDescription;
    /**
     * Held as a raw string, with no parsing or JSON checking done here.
     */
    public String jsonInfo;
    /**
     * The same Byte type that DetailType.fromCode takes, so it can be resolved there, and that
     * lookup gives null for an unknown code.
     */
    public Byte detailType;
    public String requestorPhone;
    /**
     * java.sql.Timestamp, which keeps nanoseconds beyond the milliseconds of java.util.Date.
     */
    public Timestamp requestTime;

    public Long getRequestorUid() {
        return requestorUid;
    }

    public void setRequestorUid(Long requestorUid) {
        this.requestorUid = requestorUid;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getRequestorAvatarUrl() {
        return requestorAvatarUrl;
    }

    public void setRequestorAvatarUrl(String requestorAvatarUrl) {
        this.requestorAvatarUrl = requestorAvatarUrl;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Byte getEnterpriseManageFlag() {
        return enterpriseManageFlag;
    }

    public void setEnterpriseManageFlag(Byte enterpriseManageFlag) {
        this.enterpriseManageFlag = enterpriseManageFlag;
    }

    public String getRequestorNickName() {
        return requestorNickName;
    }

    public void setRequestorNickName(String requestorNickName) {
        this.requestorNickName = requestorNickName;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getContactDescription() {
        return contactDescription;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public Byte getDetailType() {
        return detailType;
    }

    public void setDetailType(Byte detailType) {
        this.detailType = detailType;
    }

    public String getRequestorPhone() {
        return requestorPhone;
    }

    public void setRequestorPhone(String requestorPhone) {
        this.requestorPhone = requestorPhone;
    }

    public Timestamp getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Timestamp requestTime) {
        this.requestTime = requestTime;
    }
}
