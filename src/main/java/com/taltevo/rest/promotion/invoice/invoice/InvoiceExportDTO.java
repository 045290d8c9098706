/*
 * Serializable bean holding one invoice row for export: order numbers, service and supplier names,
 * title, creator, tax amount and several Byte-coded type and status values. It has no logic of its
 * own. Every field is boxed, so any of them may be null until set, and readers must check before
 * unboxing.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class InvoiceExportDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after fields are added or
     * removed. Changing it makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2251402675952918723L;
    private Long id;
    /**
     * Declared as a String rather than a collection, so the value is kept as one text. Any joining
     * or splitting happens outside this class.
     */
    private String businessOrderNumberList;
    /**
     * paymentTime is a java.util.Date while createTime is a java.sql.Timestamp. Comparing them
     * with equals can give false even for the same instant, because Timestamp.equals only matches
     * other Timestamps.
     */
    private Date paymentTime;
    private String serviceNameList;
    private String selectedTitleName;
    private String creatorName;
    /**
     * Byte code of the invoice type in the form InvoiceType.fromCode accepts; that lookup returns
     * null for null or an unmatched code.
     */
    private Byte invoiceType;
    private Timestamp createTime;
    private Byte trashStatus;
    /**
     * BigDecimal keeps the tax amount exact. Compare amounts with compareTo, because
     * BigDecimal.equals also weighs scale, so 2.0 and 2.00 differ.
     */
    private BigDecimal taxAmount;

    private Byte requestType;

    private String serviceSupplyNameList;

    /**
     * Byte status code in the form InvoiceIssueStatus.fromCode reads; a null here stays null
     * through that lookup.
     */
    private Byte invoiceIssueStatus;
    private String invoiceNumber;

    public String getBusinessOrderNumberList() {
        return businessOrderNumberList;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getId() {
        return id;
    }

    public Byte getInvoiceIssueStatus() {
        return invoiceIssueStatus;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public String getServiceNameList() {
        return serviceNameList;
    }

    public String getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public Byte getTrashStatus() {
        return trashStatus;
    }

    public void setBusinessOrderNumberList(String businessOrderNumberList) {
        this.businessOrderNumberList = businessOrderNumberList;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
        this.invoiceIssueStatus = invoiceIssueStatus;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    public void setServiceNameList(String serviceNameList) {
        this.serviceNameList = serviceNameList;
    }

    public void setServiceSupplyNameList(String serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTrashStatus(Byte trashStatus) {
        this.trashStatus = trashStatus;
    }
}
