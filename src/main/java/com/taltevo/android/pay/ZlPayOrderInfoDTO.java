package com.taltevo.android.pay;

/**
 * An order to pay through the pay screen (ZLPayActivity): what it is, its amount and number, and
 * the signature of the business that made it.
 */
public class ZlPayOrderInfoDTO {
    public String subject;
    public String body;
    public String totalFee;
    public String orderNo;
    public String orderType;
    public String signature;
    public String appKey;
    /**
     * Boxed, so a value never set stays null instead of 0.
     */
    public Long timestamp;
    public Integer randomNum;
}
