/*
 * Holds the two inputs for reading the details of one payment reminder run: the run's record id
 * and the reminder method. Both are nullable, with plain accessors and no checks.
 */
package com.taltevo.rest.asset;

/**
 * @Description: 描述: 一键催款信息所需，
 */
public class ListUrgPaymentInfoCommand {
    /**
     * 执行催款id
     */
    public Long notifyRecordId;
    /**
     * 一键催款方式
     */
    public String notifyType;

    public Long getNotifyRecordId() {
        return notifyRecordId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyRecordId(Long notifyRecordId) {
        this.notifyRecordId = notifyRecordId;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }
}
