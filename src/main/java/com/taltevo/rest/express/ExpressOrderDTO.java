/*
 * Carries one express order as a plain mutable bean: the sender's contact and address parts, three
 * Byte codes describing the shipment, a free-text remark, the order number and its creation time.
 * Every field is public and also has a getter and setter that only read or assign it, so callers
 * may use either path and see the same value. Nothing here validates, trims or defaults any value.
 */
package com.taltevo.rest.express;

import java.sql.Timestamp;

/**
 * Data of a express order.
 */
public class ExpressOrderDTO {
    /**
     * The sender fields are independent strings; nothing ties province, city and county together
     * or checks them against each other.
     */
    public String sendName;
    public String sendPhone;
    public String sendOrganization;
    public String sendDetailAddress;
    public String sendProvince;
    public String sendCity;
    public String sendCounty;
    /**
     * Boxed Byte, so null means unset; if read through ExpressTypeType.fromCode, 1, 2 and 3 map to
     * constants and any other value, or null, gives null.
     */
    public Byte expressType;
    /**
     * If read through ExpressWayType.fromCode, only 1 and 2 map to constants; a value such as 3
     * comes back as null, which callers must handle.
     */
    public Byte expressWay;
    public Byte expressTarget;
    public String expressRemark;
    public String orderNo;
    /**
     * The setter stores the caller's Timestamp object itself, and Timestamp is mutable, so later
     * changes to that object show here.
     */
    public Timestamp createTime;

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendOrganization() {
        return sendOrganization;
    }

    public void setSendOrganization(String sendOrganization) {
        this.sendOrganization = sendOrganization;
    }

    public String getSendDetailAddress() {
        return sendDetailAddress;
    }

    public void setSendDetailAddress(String sendDetailAddress) {
        this.sendDetailAddress = sendDetailAddress;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public Byte getExpressType() {
        return expressType;
    }

    public void setExpressType(Byte expressType) {
        this.expressType = expressType;
    }

    public Byte getExpressWay() {
        return expressWay;
    }

    public void setExpressWay(Byte expressWay) {
        this.expressWay = expressWay;
    }

    public Byte getExpressTarget() {
        return expressTarget;
    }

    public void setExpressTarget(Byte expressTarget) {
        this.expressTarget = expressTarget;
    }

    public String getExpressRemark() {
        return expressRemark;
    }

    public void setExpressRemark(String expressRemark) {
        this.expressRemark = expressRemark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
}
