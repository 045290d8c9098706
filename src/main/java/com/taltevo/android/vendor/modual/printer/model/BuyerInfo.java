/*
 * Holds the receiver's name, phone and address of an order as plain strings, readable through
 * getters only.
 */
package com.taltevo.android.vendor.modual.printer.model;

/**
 * 买家：收货人、电话、地址
 */
public class BuyerInfo {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
