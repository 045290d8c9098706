/*
 * Asks for an order to be cancelled, naming it by business order number, account code and order
 * type on top of the base command's fields.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * The NotNull constraints below take effect only when a Bean Validation validator checks the
 * command; plain construction and the setters do not enforce them.
 */
public class CancelOrderCommand extends BizSystemBaseCommand {

    /**
     * 需要取消的订单号
     */
    @NotNull
    public String bizOrderNum;

    /**
     * 账号Code
     */
    @NotNull
    public String accountCode;

    /**
     * 订单类型{@link com.taltevo.pay.order.OrderType}
     */
    @NotNull
    public Integer orderType;

    public String getBizOrderNum() {
        return bizOrderNum;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * The string form comes from StringHelper.toJsonString, so it follows whatever that helper
     * renders.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
