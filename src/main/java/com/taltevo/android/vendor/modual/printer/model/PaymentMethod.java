/*
 * Holds how an order was paid and how much, both as strings.
 */
package com.taltevo.android.vendor.modual.printer.model;

/**
 * 支付方式和金额
 */
public class PaymentMethod {
    private String method;
    private String money;

    public String getMethod() {
        return method;
    }

    public String getMoney() {
        return money;
    }
}
