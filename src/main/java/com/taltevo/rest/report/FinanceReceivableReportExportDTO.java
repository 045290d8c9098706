/*
 * Holds one row of a finance receivable report. Every value is a plain string, including the
 * amounts and the trade date, so no numeric or date types appear here. Each field is public and
 * also has a getter and setter pair that reads or assigns it directly with no checks. toString
 * hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

public class FinanceReceivableReportExportDTO {
    public String communityName;
    public String documentName;
    public String period;
    public String apartment;
    public String customerName;
    /**
     * The amounts are Strings, so any sum or comparison needs parsing first. The totals in
     * ListFinanceReceivableReportResponse are BigDecimal instead.
     */
    public String receivableAmount;
    public String tax;
    public String receivableAmountWithTax;
    /**
     * Held as text, unlike the Long trade date bounds in ListFinanceReceivableReportCommand.
     */
    public String tradeDate;

    public String getApartment() {
        return apartment;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getPeriod() {
        return period;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public String getReceivableAmountWithTax() {
        return receivableAmountWithTax;
    }

    public String getTax() {
        return tax;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public void setReceivableAmountWithTax(String receivableAmountWithTax) {
        this.receivableAmountWithTax = receivableAmountWithTax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
