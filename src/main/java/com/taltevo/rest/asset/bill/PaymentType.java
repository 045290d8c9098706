/*
 * Maps payment channels to integer codes and display names, and looks up a constant by either one;
 * any lookup without a match returns UNKNOWN rather than null.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

public enum PaymentType {
    CM_PAID(1000, "CM线下支付"),
    ZHONGTIAN_PAID(1001, "中天线下支付"),
    WUKONG_PAID(1002, "悟空线下支付"),
    EBEI_PAID(1003, "一碑线下支付"),
    UNKNOWN(0, "未知"),
    WECHAT_PAID(1,"微信支付"),
    ALI_PAID(2,"支付宝支付"),
    GATE_PAID(3,"网关支付"),
    PERSONAL_WALLET(4,"个人钱包"),
    ENTERPRISE_WALLET(5,"企业钱包"),
    REAL_CARD_PAID(6, "实体卡支付"),
    ENTERPRISE_ON_ACCOUNT(7,"企业记账"),
    PROMOTION_DISCOUNT(8,"营销优惠"),
    OFFLINE_WECHAT_PAID(500, "线下微信支付"),
    OFFLINE_ALI_PAID(501, "线下支付宝支付"),
    OFFLINE_CASH_PAID(502, "线下现金支付"),
    OFFLINE_CARD_PAID(503, "线下刷卡支付"),
    OFFLINE_BANK_TRANSFER(504, "线下银行转账"),

    ASSET_DEPOSIT_DEDUCTION(1500, "抵扣");


    public Integer code;
    /**
     * Display text, which differs from the constant identifier that the built-in name() returns.
     */
    public String name;

    PaymentType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans in declaration order; a null or unmatched name fails every equals call and yields
     * UNKNOWN.
     */
    public static  PaymentType fromName(String name) {
        PaymentType[] types = PaymentType.values();
        for(PaymentType type : types){
            if(type.getName().equals(name))
                return type;
        }
        return UNKNOWN;
    }

    /**
     * Matches by Integer value, so fromStatus(502) gives OFFLINE_CASH_PAID and fromStatus(9) gives
     * UNKNOWN, the same constant that code 0 matches.
     */
    public static  PaymentType fromStatus(Integer status) {
        PaymentType[] types = PaymentType.values();
        for(PaymentType type : types){
            if(type.getCode().equals(status))
                return type;
        }
        return UNKNOWN;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
