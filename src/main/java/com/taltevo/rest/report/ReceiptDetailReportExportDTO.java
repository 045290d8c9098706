/*
 * Holds one receipt report row with every column typed as String, so each cell is already text.
 * Compared with ReceiptDetailReportDTO it has no id, communityId, detailId or address list. It
 * also has a single period field where that class has periodStart and periodEnd. No formatting
 * happens here; the setters store whatever text they receive. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

public class ReceiptDetailReportExportDTO {

    /**
     * receiptTime and tradeDate are text here, where ReceiptDetailReportDTO keeps them as Long
     * values.
     */
    public String receiptTime;
    /**
     * One String covers the whole period, where ReceiptDetailReportDTO keeps start and end as two
     * Long values.
     */
    public String period;
    /**
     * Amount columns are Strings, so sorting or comparing them here is textual, not numeric; for
     * example "9" sorts after "10".
     */
    public String receiptAmount;
    public String tradeDate;
    public String customerName;
    public String communityName;
    public String apartment;
    public String bankName;
    public String invoiceNum;
    public String documentNo;
    /**
     * invoiceType and isInvoiced are text in place of the Byte codes in ReceiptDetailReportDTO.
     */
    public String invoiceType;
    public String isInvoiced;
    public String detailName;
    public String serviceCharge;
    public String hasInvoicedAmount;
    public String noInvoicedAmount;
    /**
     * Text in place of the Integer settleType of ReceiptDetailReportDTO.
     */
    public String settleType;

    public ReceiptDetailReportExportDTO() {
    }

    public String getApartment() {
        return apartment;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getHasInvoicedAmount() {
        return hasInvoicedAmount;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsInvoiced() {
        return isInvoiced;
    }

    public String getNoInvoicedAmount() {
        return noInvoicedAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setHasInvoicedAmount(String hasInvoicedAmount) {
        this.hasInvoicedAmount = hasInvoicedAmount;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsInvoiced(String isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public void setNoInvoicedAmount(String noInvoicedAmount) {
        this.noInvoicedAmount = noInvoicedAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
