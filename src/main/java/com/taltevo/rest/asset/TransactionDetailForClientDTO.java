/*
 * Holds one general order's transaction detail in a shorter form: order number, payment time,
 * status, payment type, the ordered and actually paid amounts, and a list of
 * TransactionDetailForClientItemDTO groups, each pairing a date string and a total with its bill
 * items. Fields are public with plain accessors, and nothing is derived here.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class TransactionDetailForClientDTO {
    public String generalOrderNumber;
    public String paymentTime;
    public Byte orderStatus;
    public Integer paymentType;
    /**
     * The two order amounts are stored as given; no code here sums the group totals into them or
     * checks that they match.
     */
    public BigDecimal amountGeneralOrder;
    public BigDecimal amountRealPayGeneralOrder;
    /**
     * The groups keep the order in which the caller adds them, and the getter returns that same
     * list.
     */
    public List<TransactionDetailForClientItemDTO> transactionDetailBillList;

    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public BigDecimal getAmountRealPayGeneralOrder() {
        return amountRealPayGeneralOrder;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public List<TransactionDetailForClientItemDTO> getTransactionDetailBillList() {
        return transactionDetailBillList;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public void setAmountRealPayGeneralOrder(BigDecimal amountRealPayGeneralOrder) {
        this.amountRealPayGeneralOrder = amountRealPayGeneralOrder;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setTransactionDetailBillList(List<TransactionDetailForClientItemDTO> transactionDetailBillList) {
        this.transactionDetailBillList = transactionDetailBillList;
    }

    @Override
    public String toString() {
        // toString uses StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
