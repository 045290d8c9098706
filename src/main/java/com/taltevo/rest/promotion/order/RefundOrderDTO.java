/*
 * Carries one refund order as public fields with matching getters and setters. It links the refund
 * to its payment through the payment order number and type, and to the business side through the
 * order number, type, system id and operator. Status fields are raw Integer codes that
 * RefundOrderStatus and RefundOrderRefundStatus can decode with fromCode. Nothing here sets one
 * field from another, so statuses, amounts and timestamps agree only as far as callers keep them
 * in step.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class RefundOrderDTO {
    public Long id;                            //订单ID
    public String accountCode;                 //账户号

    /**
     * Same name and type as the field in PurchaseOrderDTO; no code here checks that such a
     * purchase order exists.
     */
    public String paymentOrderNumber;          //记录支付订单号

    public String businessOrderNumber;         //业务订单号
    public String businessOrderType;           //业务订单类型
    public Integer businessStatus;           //业务状态
    public Long businessSystemId;              //业务系统ID

    /**
     * Operator type and id are free strings, separate from the Long businessSystemId; nothing here
     * ties them together.
     */
    public String businessOperatorType;        //业务操作人类型
    public String businessOperatorId;          //业务操作人

    public Timestamp createTime;               //创建时间
    /**
     * amount and refundAmount are separate Longs that the setters store as given. Any bound, such
     * as refundAmount not exceeding amount, must be applied by callers; amount 500 with
     * refundAmount 800 is stored unchanged.
     */
    public Long amount;                        //充值金额
    public String refundOrderNumber;           //退款订单号
    public String refundReason;                //退款理由
    /**
     * Decoded by RefundOrderRefundStatus.fromCode, e.g. 3 gives FAILED; null or an unknown code
     * gives null.
     */
    public Integer refundStatus;             //退款状态
    /**
     * Refund start, success and failure times are independent nullable fields; setting
     * refundStatus fills none of them.
     */
    public Timestamp refundFailTime;           //退款失败时间
    public Timestamp refundSucessTime;         //退款成功时间
    public Timestamp refundTime;               //退款发起时间
    public String callbackUrl;                 //回调url
    public Long refundAmount;                  //退款金额
    /**
     * Decoded by RefundOrderStatus.fromCode; code 4, which PurchaseOrderStatus accepts, decodes to
     * null here.
     */
    public Integer orderStatus;              //订单状态 0 inactive  1 new created 2 completed 3 canceled

    /**
     * An Integer like paymentOrderType in PurchaseOrderDTO, so the value copies across without
     * conversion.
     */
    public Integer paymentOrderType;           //记录支付类型

    /**
     * Object-typed fields only, so a new instance is all nulls.
     */
    public RefundOrderDTO() {
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getBusinessOperatorId() {
        return businessOperatorId;
    }

    public void setBusinessOperatorId(String businessOperatorId) {
        this.businessOperatorId = businessOperatorId;
    }

    public String getBusinessOperatorType() {
        return businessOperatorType;
    }

    public void setBusinessOperatorType(String businessOperatorType) {
        this.businessOperatorType = businessOperatorType;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public Integer getPaymentOrderType() {
        return paymentOrderType;
    }

    public void setPaymentOrderType(Integer paymentOrderType) {
        this.paymentOrderType = paymentOrderType;
    }

    /**
     * Returns the stored value; it is not derived from amount.
     */
    public Long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Timestamp getRefundFailTime() {
        return refundFailTime;
    }

    public void setRefundFailTime(Timestamp refundFailTime) {
        this.refundFailTime = refundFailTime;
    }

    public String getRefundOrderNumber() {
        return refundOrderNumber;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        this.refundOrderNumber = refundOrderNumber;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Timestamp getRefundSucessTime() {
        return refundSucessTime;
    }

    public void setRefundSucessTime(Timestamp refundSucessTime) {
        this.refundSucessTime = refundSucessTime;
    }

    public Timestamp getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Timestamp refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * Delegates to StringHelper.toJsonString(this), reflecting the field values at call time.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
