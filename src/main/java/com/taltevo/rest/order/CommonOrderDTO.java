/*
 * Describes an order for a common payment flow: its number, type, subject, body and total fee,
 * plus an appKey, timestamp, random number and signature that travel with it.
 */
package com.taltevo.rest.order;

/**
 * Data of a common order.
 */
public class CommonOrderDTO {
    public String orderNo;
    public String orderType;
    public String subject;
    public String body;
    /**
     * The fee is kept as a String rather than a number, so any parsing and rounding are left to
     * the code that reads it.
     */
    public String totalFee;
    /**
     * The signature travels beside appKey, timestamp and randomNum; nothing in this class computes
     * or checks it.
     */
    public String signature;
    public String appKey;
    /**
     * Wrapper Long, so it is null when unset, unlike a primitive long, which would default to 0.
     */
    public Long timestamp;
    /**
     * Integer wrapper that stays null until set; nothing here draws or bounds the number.
     */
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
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
}
