/*
 * Asks for the users reached by one batch payment reminder run, identified by its record id,
 * optionally with an organization id and the notify type. The fields are public, with plain
 * accessors and no validation.
 */
package com.taltevo.rest.asset;

/**
 * @Description: 描述: 一键批量催款信息列表
 */
public class ListUrgPaymentUsersCommand {
    /**
     * 执行一键催款id
     */
    public Long notifyRecordId;
    public Long organizationId;
    /**
     * notifyType：push，sms,短信类型
     */
    public String notifyType;

    public Long getNotifyRecordId() {
        return notifyRecordId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setNotifyRecordId(Long notifyRecordId) {
        this.notifyRecordId = notifyRecordId;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
