/*
 * Returns an order number and type, a name, description and amount, and a signature, app key,
 * timestamp and random number to the caller; all nine are public fields with pass-through
 * accessors, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the add rental bill item command call.
 */
public class AddRentalBillItemCommandResponse {
    public String orderNo;
    public String orderType;
    public String name;
    public String description;
    /**
     * The amount is kept as a String here, unlike the Long amount of
     * ChangeRentalBillPayInfoCommand, so any numeric use needs parsing by the caller.
     */
    public String amount;
    /**
     * The signature is stored as given; nothing in this class computes it or checks it against the
     * other fields.
     */
    public String signature;
    public String appKey;
    /**
     * timestamp and randomNum are boxed, so they stay null until set and unboxing them while unset
     * throws NullPointerException.
     */
    public Long timestamp;
    public Integer randomNum;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
