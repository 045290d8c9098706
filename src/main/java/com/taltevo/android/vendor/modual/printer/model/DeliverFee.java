/*
 * Holds a delivery fee's name and amount, both as strings, through getters only.
 */
package com.taltevo.android.vendor.modual.printer.model;

/**
 * 配送费
 */
public class DeliverFee {
    private String name;
    private String money;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
