/*
 * Carries a request to change an order's business-side status as three public fields with plain
 * accessors.
 */
package com.taltevo.rest.promotion.order;

/**
 * <ul>
 * <li>orderId: 批处理订单id</li>
 * <li>orderType: 批处理订单类型</li>
 * <li>businessOrderStatus: 业务侧订单状态码</li>
 * </ul>
 */
public class UpdateGenerateOrderBusinessStatusCommand {
    public Long orderId;

    /**
     * A byte holds only -128 to 127, so a wider status code must be cast and wraps, e.g. (byte)
     * 200 becomes -56; an unset value reads 0.
     */
    public byte businessOrderStatus;

    /**
     * Primitive int, so it reads 0 when never set, unlike orderId, which stays null.
     */
    public int orderType;

    public UpdateGenerateOrderBusinessStatusCommand() {
    }

    public byte getBusinessOrderStatus() {
        return businessOrderStatus;
    }

    public Long getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setBusinessOrderStatus(byte businessOrderStatus) {
        this.businessOrderStatus = businessOrderStatus;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
