/*
 * Groups an order's item rows under one category name; the getter returns the item list as held.
 */
package com.taltevo.android.vendor.modual.printer.model;

import java.util.List;

/**
 * 订单中的一类商品
 */
public class OrderDetails {
    private String name;
    private List<OrderItem> items;

    public String getName() {
        return name;
    }

    public List<OrderItem> getItems() {
        return items;
    }
}
