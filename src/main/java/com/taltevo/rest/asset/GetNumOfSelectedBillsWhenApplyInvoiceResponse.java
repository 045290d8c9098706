/*
 * Carries the outcome of counting the bills picked for an invoice request: the number of bills and
 * their summed receivable. Plain getters and setters expose both fields, and toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 * <li>selectedBillNum: 选中账单的数量</li>
 * <li>totalAmountReceivable: 选中账单的总应收</li>
 * </ul>
 */
public class GetNumOfSelectedBillsWhenApplyInvoiceResponse {
   public Integer selectedBillNum;
   /**
    * BigDecimal keeps the summed amount exact, and the getter returns it as stored, without any
    * rounding.
    */
   public BigDecimal totalAmountReceivable;

    public Integer getSelectedBillNum() {
        return selectedBillNum;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setSelectedBillNum(Integer selectedBillNum) {
        this.selectedBillNum = selectedBillNum;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

   @Override
   public String toString() {
      return StringHelper.toJsonString(this);
   }
}
