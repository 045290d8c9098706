/*
 * Carries one shipment record as twelve string fields: receiver and sender contacts, sender
 * company, send time, waybill and order numbers, item name, carrier name, status text and total
 * cost. Every field is public and also has a plain getter and setter, so code may read it either
 * way, and a bean-style mapper can fill or read it by property name. toString serializes the whole
 * object through StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveDeliveryRecordDTO {
    // 收件人名字
    public String receiverName;

    // 收件人电话
    public String receiverTel;

    // 寄件公司名字
    public String senderCompanyName;

    // 寄件人名字
    public String senderName;

    // 寄件人电话
    public String senderTel;

    // 寄货日期和时间
    public String sendTime;

    // 运单号
    public String expressNumber;

    // 订单号
    public String orderNum;

    // 物品名字
    public String expressTypeName;

    // 物流公司名字
    public String expressCompanyName;

    // 订单状态
    public String orderStatusName;

    // 总费用
    public String totalCost;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getSenderCompanyName() {
        return senderCompanyName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderTel() {
        return senderTel;
    }

    /**
     * Date and time arrive as one string. Nothing here parses or checks its format, so callers
     * that sort or compare must parse it themselves.
     */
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

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    /**
     * The cost stays a string, so no number parsing or rounding happens in this class.
     */
    public String getTotalCost() {
        return totalCost;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setSenderCompanyName(String senderCompanyName) {
        this.senderCompanyName = senderCompanyName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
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

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Logging this object prints every field as JSON, names and phone numbers included.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
