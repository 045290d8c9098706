/*
 * Holds one express record with sender and receiver contacts, send time, and waybill and order
 * numbers. It also holds the item type as both a code and a name, the carrier name, the order
 * status as both a Byte and its text, the total cost and the customer company. Each field is
 * public with a matching getter and setter, and toString emits the object as JSON through
 * StringHelper. Nothing here keeps the status code and status text in step, so whoever fills one
 * should fill the other.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveExpressRecordDTO {
    // 寄件人名字
    public String senderName;

    // 寄件人电话
    public String senderTel;

    // 收件人名字
    public String receiverName;

    // 收件人电话
    public String receiverTel;

    // 寄货日期/时间
    public String sendTime;

    // 运单号
    public String expressNumber;

    // 订单号
    public String orderNum;

    // 物品类型名字
    public String expressTypeName;

    // 快递的物品类型
    public String expressType;

    // 快递公司名字
    public String expressCompanyName;

    // 订单状态（Byte）
    public Byte orderStatus;

    // 订单状态（文字）
    public String orderStatusName;

    // 总费用
    public String expressCost1;

    // 客户公司名字
    public String customerCompanyName;

    public String getSenderName() {
        return senderName;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getExpressTypeName() {
        return expressTypeName;
    }

    /**
     * The item type is a String here, while the list command in this package carries expressType
     * as a Byte, so moving a value between them needs a conversion.
     */
    public String getExpressType() {
        return expressType;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    /**
     * Returns the boxed Byte as stored, which is null when the status was never set; unboxing it
     * without a check throws NullPointerException.
     */
    public Byte getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    /**
     * Per its field comment this holds the total cost, kept as a string.
     */
    public String getExpressCost1() {
        return expressCost1;
    }

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setExpressTypeName(String expressTypeName) {
        this.expressTypeName = expressTypeName;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setExpressCost1(String expressCost1) {
        this.expressCost1 = expressCost1;
    }

    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
