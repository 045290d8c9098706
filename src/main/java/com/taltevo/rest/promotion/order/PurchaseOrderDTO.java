/*
 * Carries one purchase order's data as public fields, each also reachable through a plain getter
 * and setter, and builds its toString through StringHelper. Status-like fields hold raw Integer
 * codes, not enums. The PurchaseOrderStatus, PurchaseOrderPaymentStatus and
 * PurchaseOrderPaymentChannel enums in this package use the same numbers and turn a stored code
 * back into a constant with fromCode. No method checks or links field values, so callers must keep
 * amounts, statuses and timestamps consistent with each other.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * The public fields and the getter/setter pairs read and write the same variables, so code may use
 * either one and sees the same values.
 */
public class PurchaseOrderDTO {
    /**
     * Boxed Long, null until set; unboxing it into a long or using it in arithmetic then throws
     * NullPointerException.
     */
    public Long id;                            //id
    public String accountCode;                 //账户号
    public String businessOrderNumber;         //业务订单号
    public String businessOrderType;           //业务订单类型

    /**
     * Business-side payer fields are strings, while the payment-side payer id below is a Long;
     * nothing here maps one payer identity to the other.
     */
    public String businessPayerId;             //业务付款人 uuid
    public String businessPayerType;           //业务付款人类型
    public String businessPayerParams;         //业务付款人类型详细信息

    public Long paymentPayerId;                //支付系统付款人ID
    public String paymentPayerType;            //支付系统付款人类型

    public String paymentPayeeType;            //支付系统收款人类型
    public Long paymentPayeeId;                //支付系统收款人ID

    /**
     * Raw Integer code that PurchaseOrderStatus.fromCode decodes, e.g. 4 gives UNDERWAY; it
     * returns null for null or any code outside 0 to 4, so callers that decode it must handle
     * null.
     */
    public Integer orderStatus;              //订单状态 0 inactive 1 new created 2 completed 3 canceled 4 underway
    /**
     * Cancel time, reason and type are written independently of orderStatus; setting orderStatus
     * to 3 leaves them unchanged.
     */
    public Timestamp cancelTime;               //取消时间
    public String cancelReason;                //取消理由
    public Integer cancelType;                 //取消方式

    /**
     * PurchaseOrderPaymentStatus.fromCode decodes this code, e.g. 3 gives FAILED; null or an
     * unlisted code gives null.
     */
    public Integer paymentStatus;            //支付状态 0 unknwn 1 unpaid 2 paid 3 fail
    /**
     * Codes line up with PurchaseOrderPaymentChannel, whose fromPaymentType folds several wechat
     * and alipay PaymentType values into 1 and 2, so this field alone cannot tell which variant
     * was used.
     */
    public Integer paymentChannel;           //支付方式 0 unknown 1 wechat 2 alipay 3 cash 4 net bank 5 enterprise bill
    /**
     * Start, success and failure times are separate nullable fields; none is set or cleared when
     * paymentStatus changes.
     */
    public Timestamp paymentTime;              //订单发起支付时间
    public Timestamp paymentSucessTime;        //支付成功时间
    public Timestamp paymentFailTime;          //支付失败时间

    public Integer businessStatus;           //业务通知状态
    public String callbackUrl;                 //回调 url

    /**
     * The three amounts are stored as given by separate setters, so remainAmount equals amount
     * minus paidAmount only if callers keep it that way. For example, amount 1000 with paidAmount
     * 400 needs the caller to set remainAmount to 600.
     */
    public Long amount;                        //订单金额
    public Long paidAmount;                    //累计支付
    public Long remainAmount;                  //剩余支付

    /**
     * Kept as an opaque string; no method here parses or validates it.
     */
    public String extendInfo;                  //订单扩展信息 业务侧进行一对一的解析使用
    /**
     * Five free-text slots with no meaning assigned in this class.
     */
    public String orderRemark1;                //订单备注字段1
    public String orderRemark2;                //订单备注字段2
    public String orderRemark3;                //订单备注字段3
    public String orderRemark4;                //订单备注字段4
    public String orderRemark5;                //订单备注字段5

    public Timestamp createTime;               //创建时间
    public String goodName;                    //商品名称

    public Long businessSystemId;              //业务系统编码
    /**
     * expirationMillis and expirationTime are independent; setting one does not derive or update
     * the other.
     */
    public Long expirationMillis;              //订单过期时间 毫秒数

    public String paymentParams;               //扩展支付方案使用的信息
    public Timestamp expirationTime;           //支付过期时间 显式定义
    public String clientAppName;               //记录订单支付来源app

    /**
     * Kept apart from paymentChannel; no code here converts between this Integer and the
     * PaymentType enum.
     */
    public Integer paymentType;                //支付方式 类型

    /**
     * RefundOrderDTO and RefundOrderCommandResponse declare fields with the same name and type, so
     * these values can be copied across unchanged.
     */
    public String paymentOrderNumber;          //支付系统订单号

    public Integer paymentOrderType;           //支付系统订单类型

    /**
     * Every field is an object type, so a newly built instance has all fields null.
     */
    public PurchaseOrderDTO() {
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

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public String getBusinessPayerParams() {
        return businessPayerParams;
    }

    public void setBusinessPayerParams(String businessPayerParams) {
        this.businessPayerParams = businessPayerParams;
    }

    public String getBusinessPayerType() {
        return businessPayerType;
    }

    public void setBusinessPayerType(String businessPayerType) {
        this.businessPayerType = businessPayerType;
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

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Timestamp is mutable and the accessors pass the same reference in and out, so changing a
     * returned Timestamp changes this object's value.
     */
    public Timestamp getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Timestamp cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Integer getCancelType() {
        return cancelType;
    }

    public void setCancelType(Integer cancelType) {
        this.cancelType = cancelType;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getExpirationMillis() {
        return expirationMillis;
    }

    public void setExpirationMillis(Long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public Timestamp getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Timestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public String getOrderRemark2() {
        return orderRemark2;
    }

    public void setOrderRemark2(String orderRemark2) {
        this.orderRemark2 = orderRemark2;
    }

    public String getOrderRemark3() {
        return orderRemark3;
    }

    public void setOrderRemark3(String orderRemark3) {
        this.orderRemark3 = orderRemark3;
    }

    public String getOrderRemark4() {
        return orderRemark4;
    }

    public void setOrderRemark4(String orderRemark4) {
        this.orderRemark4 = orderRemark4;
    }

    public String getOrderRemark5() {
        return orderRemark5;
    }

    public void setOrderRemark5(String orderRemark5) {
        this.orderRemark5 = orderRemark5;
    }

    /**
     * Returns the raw code, not an enum; pass it to PurchaseOrderStatus.fromCode when a constant
     * is needed.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public Timestamp getPaymentFailTime() {
        return paymentFailTime;
    }

    public void setPaymentFailTime(Timestamp paymentFailTime) {
        this.paymentFailTime = paymentFailTime;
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

    public String getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(String paymentParams) {
        this.paymentParams = paymentParams;
    }

    public Long getPaymentPayeeId() {
        return paymentPayeeId;
    }

    public void setPaymentPayeeId(Long paymentPayeeId) {
        this.paymentPayeeId = paymentPayeeId;
    }

    public String getPaymentPayeeType() {
        return paymentPayeeType;
    }

    public void setPaymentPayeeType(String paymentPayeeType) {
        this.paymentPayeeType = paymentPayeeType;
    }

    public Long getPaymentPayerId() {
        return paymentPayerId;
    }

    public void setPaymentPayerId(Long paymentPayerId) {
        this.paymentPayerId = paymentPayerId;
    }

    public String getPaymentPayerType() {
        return paymentPayerType;
    }

    public void setPaymentPayerType(String paymentPayerType) {
        this.paymentPayerType = paymentPayerType;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Timestamp getPaymentSucessTime() {
        return paymentSucessTime;
    }

    public void setPaymentSucessTime(Timestamp paymentSucessTime) {
        this.paymentSucessTime = paymentSucessTime;
    }

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the stored value, never one computed as amount minus paidAmount.
     */
    public Long getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Long remainAmount) {
        this.remainAmount = remainAmount;
    }

    /**
     * Delegates to StringHelper.toJsonString(this), so the text reflects the field values at the
     * moment of the call.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
