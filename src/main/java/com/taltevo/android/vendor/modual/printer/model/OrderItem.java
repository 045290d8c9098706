/*
 * Holds one item row of an order: its content, amount and money, all kept as strings and read
 * through getters.
 */
package com.taltevo.android.vendor.modual.printer.model;

/**
 * 一种商品：名称、数量、金额
 */
public class OrderItem {
    private String content;
    private String amount;
    private String money;

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoney() {
        return money;
    }
}
