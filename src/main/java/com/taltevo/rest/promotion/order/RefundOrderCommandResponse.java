/*
 * Holds the values returned after a refund order command, pairing this service's order identifiers
 * and status codes with an OrderCommandResponse from the payment side. Fields are public and
 * mirrored by plain getters and setters with no checks, so any field left unset stays null.
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.order.OrderCommandResponse;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class RefundOrderCommandResponse {
    public Long orderId;                       //订单ID
    public String businessOrderNumber;         //业务订单号
    public String businessOrderType;           //业务订单类型
    public Long amount;                        //订单充值金额
    public Long expirationMillis;              //订单过期时间 毫秒数
    /**
     * Holds a RefundOrderRefundStatus code that RefundOrderRefundStatus.fromCode turns back into a
     * constant, e.g. 1 gives REFUNDING; null or an unknown code gives null.
     */
    public Integer refundStatus;             //退款状态
    public Integer businessStatus;           //业务状态
    /**
     * Stored by reference; setPayResponse neither copies nor inspects it and accepts null.
     */
    public OrderCommandResponse payResponse;   //支付sdk需要参数
    public String paymentOrderNumber;          //支付系统订单号
    /**
     * Raw Integer with no enum tied to it here; RefundOrderStatus and PurchaseOrderStatus share
     * codes 0 to 3, and only PurchaseOrderStatus has 4.
     */
    public Integer orderStatus;              //订单状态
    public Timestamp paymentTime;              //支付时间
    public Integer paymentOrderType;           //支付系统订单类型

    /**
     * All fields are object types, so a new instance holds nulls until filled.
     */
    public RefundOrderCommandResponse() {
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

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public Long getExpirationMillis() {
        return expirationMillis;
    }

    public void setExpirationMillis(Long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderCommandResponse getPayResponse() {
        return payResponse;
    }

    public void setPayResponse(OrderCommandResponse payResponse) {
        this.payResponse = payResponse;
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

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Delegates to StringHelper.toJsonString(this), so the nested payResponse appears only as that
     * helper renders it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
