/*
 * Describes one receipt row for the receipt detail report, mixing Long time values, BigDecimal
 * amounts and Byte or Integer codes. Addresses are a list of DocumentAddressesDTO while apartment
 * is a separate String, so a row can hold both forms. All fields are public and mirrored by
 * getters and setters, and toString passes the whole object to StringHelper.toJsonString.
 * ReceiptDetailReportExportDTO holds most of these columns as Strings, with one period field in
 * place of periodStart and periodEnd.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.finance.DocumentAddressesDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ReceiptDetailReportDTO {

    /**
     * id and detailId are separate Long values; nothing in this class ties one to the other.
     */
    public Long    id;
    /**
     * periodStart and periodEnd are boxed Long values, so either may be null, and no order between
     * them is enforced here.
     */
    public Long    periodStart;
    public Long   periodEnd;
    public Long    receiptTime;
    /**
     * receiptAmount, serviceCharge, hasInvoicedAmount and noInvoicedAmount are BigDecimal, which
     * keeps decimal values exact, unlike double or float.
     */
    public BigDecimal receiptAmount;
    public Long    tradeDate;
    public String  customerName;
    /**
     * communityId and communityName sit side by side; nothing here checks that they refer to the
     * same community.
     */
    public Long    communityId;
    public String  communityName;
    /**
     * List of DocumentAddressesDTO, kept apart from the apartment String below; the export DTO
     * keeps only apartment.
     */
    public List<DocumentAddressesDTO> addresses;
    public String apartment;
    public String  bankName;
    public String  invoiceNum;
    public String  documentNo;
    /**
     * invoiceType and isInvoiced are Byte codes whose meanings are not defined in this class; the
     * export DTO holds both as String.
     */
    public Byte    invoiceType;
    public Byte  isInvoiced;
    public String  detailName;
    public Long detailId;
    public BigDecimal serviceCharge;
    /**
     * Nothing in this class enforces any relation between hasInvoicedAmount, noInvoicedAmount and
     * receiptAmount.
     */
    public BigDecimal hasInvoicedAmount;
    public BigDecimal noInvoicedAmount;
    /**
     * settleType is an Integer, unlike the Byte codes above; the export DTO stores it as a String.
     */
    public Integer settleType;

    public ReceiptDetailReportDTO() {
    }

    public List<DocumentAddressesDTO> getAddresses() {
        return addresses;
    }

    public String getApartment() {
        return apartment;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getDetailId() {
        return detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public BigDecimal getHasInvoicedAmount() {
        return hasInvoicedAmount;
    }

    public Long getId() {
        return id;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public Byte getIsInvoiced() {
        return isInvoiced;
    }

    public BigDecimal getNoInvoicedAmount() {
        return noInvoicedAmount;
    }

    public Long getPeriodEnd() {
        return periodEnd;
    }

    public Long getPeriodStart() {
        return periodStart;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public Long getReceiptTime() {
        return receiptTime;
    }

    public BigDecimal getServiceCharge() {
        return serviceCharge;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public void setAddresses(List<DocumentAddressesDTO> addresses) {
        this.addresses = addresses;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setHasInvoicedAmount(BigDecimal hasInvoicedAmount) {
        this.hasInvoicedAmount = hasInvoicedAmount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsInvoiced(Byte isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public void setNoInvoicedAmount(BigDecimal noInvoicedAmount) {
        this.noInvoicedAmount = noInvoicedAmount;
    }

    public void setPeriodEnd(Long periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setPeriodStart(Long periodStart) {
        this.periodStart = periodStart;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setServiceCharge(BigDecimal serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
