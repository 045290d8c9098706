/*
 * Request payload for refunding an order. It names the business system and account, the refund
 * amount in fen, a reason, the operator id and type, a callback URL and the target order. The
 * target order is given both by a Long merchantOrderId and by a String businessOrderNumber. The
 * accessors only read and write the public fields, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

public class CreateRefundOrderCommand {
    // 业务系统ID（用于商家/业务方区分）
    public Long businessSystemId;

    // 调用方账户系统ID
    public String accountCode;

    // 退款金额(分为单位)
    public Long amount;

    // 退款原因
    public String refundReason;

    // 业务操作人ID
    public String businessOperatorId;

    // 业务操作人类型
    public String businessOperatorType;

    // 业务系统回调URL(用于通知业务方)
    public String callbackUrl;

    // 订单类型
    public Integer sourceType;

    // 子订单id
    public Long merchantOrderId;

    // 商户订单号
    public String businessOrderNumber;

    /**
     * Leaves every field null. This class checks none of them, so a refund without an amount or
     * order reference is still constructible.
     */
    public CreateRefundOrderCommand() {
    }

    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Refund total in fen, so 500 stands for 5.00. It is boxed and stays null until set.
     */
    public Long getAmount() {
        return amount;
    }

    public String getBusinessOperatorId() {
        return businessOperatorId;
    }

    public String getBusinessOperatorType() {
        return businessOperatorType;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Sub-order id, held apart from businessOrderNumber. Setting one never fills the other, and
     * both may be null.
     */
    public Long getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBusinessOperatorId(String businessOperatorId) {
        this.businessOperatorId = businessOperatorId;
    }

    public void setBusinessOperatorType(String businessOperatorType) {
        this.businessOperatorType = businessOperatorType;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setMerchantOrderId(Long merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
