/*
 * Admin request that updates an on-account order, carrying the order id and two flags, and
 * printing itself as JSON through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class UpdateOnAccountOrderAdminCommand {
    /**
     * 订单id
     */
    public Long orderId;

    /**
     * 是否已挂账
     */
    public Byte paidFlag;


    /**
     * 是否已同意
     */
    public Byte agreeFlag;

    /**
     * The flags are boxed Byte values, so null stays distinct from every set value and marks a
     * flag that was not sent.
     */
    public Byte getAgreeFlag() {
        return agreeFlag;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Byte getPaidFlag() {
        return paidFlag;
    }

    public void setAgreeFlag(Byte agreeFlag) {
        this.agreeFlag = agreeFlag;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaidFlag(Byte paidFlag) {
        this.paidFlag = paidFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
