/*
 * Groups bill items under one date string, with a total amount for the group.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class TransactionDetailForClientItemDTO {
    public String dateStr;
    /**
     * amountTotal is stored as given and not summed from transactionItemList; e.g. setting two
     * items of 10 and 5 leaves amountTotal unchanged until it is set to 15.
     */
    public BigDecimal amountTotal;
    public List<TransactionItemDTO> transactionItemList;

    public BigDecimal getAmountTotal() {
        return amountTotal;
    }

    public String getDateStr() {
        return dateStr;
    }

    public List<TransactionItemDTO> getTransactionItemList() {
        return transactionItemList;
    }

    public void setAmountTotal(BigDecimal amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setTransactionItemList(List<TransactionItemDTO> transactionItemList) {
        this.transactionItemList = transactionItemList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
