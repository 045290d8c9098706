/*
 * Describes one user in a payment reminder run: nickname, result, time, organization, contact
 * details and a remark holding the message content. All are Strings with plain accessors.
 */
package com.taltevo.rest.asset;

/**
 * @Description: 描述: 获取一键催款某次活动的DTO
 */
public class ListUrgPaymentUsersDTO {
    /**
     * 用户的名称
     */
    public String  nickName;
    /**
     * 催收结果
     */
    public String  notifyResult;
    /**
     * 催收时间
     */
    public String  notifyTime;
    /**
     * 所属企业
     */
    public String  organizationName;
    /**
     * 用户联系方式
     */
    public String  contactInfo;
    /**
     * remark用于存储短信的内容或者push推送的
     */
    public String  remark;

    public String getContactInfo() {
        return contactInfo;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * notifyResult is free text here, and this class defines no fixed result values, so any check
     * against it must match the producer's strings.
     */
    public String getNotifyResult() {
        return notifyResult;
    }

    /**
     * notifyTime is a String, not a date type, so its format is whatever the producer set, and
     * callers must not assume one.
     */
    public String getNotifyTime() {
        return notifyTime;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotifyResult(String notifyResult) {
        this.notifyResult = notifyResult;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
