/*
 * Gathers everything printed for one order: shop name and contact, order number and time, a list
 * of item groups (OrderDetails, each holding OrderItem rows), the delivery fee, a list of
 * discounts, the payment, the buyer and a note. Every amount inside is a string, so nothing here
 * adds up or formats money. Each getter hands back its field as stored, including the lists
 * themselves.
 */
package com.taltevo.android.vendor.modual.printer.model;

import java.util.List;

/**
 * 要打印的订单：商家、订单号、商品、配送费、优惠、支付方式、买家和备注
 */
public class OrderInfo {
    private String shopName; // 商家名称
    private String shopContact; // 商家联系方式
    private String orderNo; // 订单号
    private String orderTime; // 下单时间
    private List<OrderDetails> orderContent;
    private DeliverFee deliverFee;
    private List<DiscountDetails> discounts;
    private PaymentMethod payment;
    private BuyerInfo buyer;
    private String note; // 备注

    public String getShopName() {
        return shopName;
    }

    public String getShopContact() {
        return shopContact;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public List<OrderDetails> getOrderContent() {
        return orderContent;
    }

    public DeliverFee getDeliverFee() {
        return deliverFee;
    }

    public List<DiscountDetails> getDiscounts() {
        return discounts;
    }

    public PaymentMethod getPayment() {
        return payment;
    }

    public BuyerInfo getBuyer() {
        return buyer;
    }

    public String getNote() {
        return note;
    }
}
