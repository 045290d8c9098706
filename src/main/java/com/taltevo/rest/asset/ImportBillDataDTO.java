/*
 * Carries one row of imported bill corrections: the payment method, invoice number, late fee and
 * receive date, all kept as raw strings, plus a Long id. Nothing is checked or converted here, so
 * callers must parse and validate each value; toString renders the row as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>paymentMethod: 正确的缴费方式</li>
 * <li>invoiceNo: 正确的发票号</li>
 * <li>latePaymentFee: 用户欠的滞纳金</li>
 * <li>reveiveDate: 收费日期</li>
 * </ul>
 */
public class ImportBillDataDTO {
   public String paymentMethod;
   public String invoiceNo;
   /**
    * Stored as text rather than BigDecimal, so a non-numeric amount passes through unchecked until
    * a caller parses it.
    */
   public String latePaymentFee;
   /**
    * No date format is enforced; the string keeps whatever the import supplied.
    */
   public String reveiveDate;
   /**
    * This field is absent from the class doc and stays null until it is set.
    */
   public Long id;

    public Long getId() {
        return id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getLatePaymentFee() {
        return latePaymentFee;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getReveiveDate() {
        return reveiveDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setLatePaymentFee(String latePaymentFee) {
        this.latePaymentFee = latePaymentFee;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setReveiveDate(String reveiveDate) {
        this.reveiveDate = reveiveDate;
    }

    @Override
   public String toString() {
      return StringHelper.toJsonString(this);
   }
}
