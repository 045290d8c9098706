/*
 * Holds one discount's description and amount, both as strings, readable through getters only.
 */
package com.taltevo.android.vendor.modual.printer.model;

/**
 * 一项优惠：活动名称和优惠金额
 */
public class DiscountDetails {
    private String discountContent;
    private String money;

    public String getDiscountContent() {
        return discountContent;
    }

    public String getMoney() {
        return money;
    }
}
