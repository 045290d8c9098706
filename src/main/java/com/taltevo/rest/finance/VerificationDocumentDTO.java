/*
 * Data record for a verification document and its links. It holds header values such as document
 * number, dates, customer and settle type, decimal money fields, and an optional voucher id. It
 * also holds three lists: addresses, receipt document details and receivable documents. There is
 * no logic; each field is public and also exposed by a getter and setter that read or assign it
 * directly. List setters keep the caller's list reference and getters return it, so the DTO and
 * whoever built it share the same list objects.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;

import java.math.BigDecimal;
import java.util.List;

public class VerificationDocumentDTO {
    public String accountSet;
    @ItemType(DocumentAddressesDTO.class)
    public List<DocumentAddressesDTO> addrs;
    /**
     * Money fields use BigDecimal for exact decimals. Compare them with compareTo, because equals
     * also weighs scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while
     * compareTo returns 0.
     */
    public BigDecimal advanceAmount;
    public BigDecimal amount;
    public String apartment;
    public BigDecimal balance;
    public Long customerId;
    public String customerName;
    public String detailName;
    /**
     * documentDate, periodStart, periodEnd and tradeDate are Long values whose unit this class
     * does not fix. None is checked against another, so periodStart may exceed periodEnd.
     */
    public Long documentDate;
    public String documentNo;
    public Long id;
    /**
     * This and settleType are Byte wrappers, so either can be null; this class gives no meaning to
     * particular values.
     */
    public Byte isBookkeeping;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long periodEnd;
    public Long periodStart;
    @ItemType(FinanceReceiptDocumentDetailDTO.class)
    public List<FinanceReceiptDocumentDetailDTO> receiptDocumentDetails;
    public BigDecimal receivableAmountWithTax;
    @ItemType(FinancialReceivableDocumentDTO.class)
    public List<FinancialReceivableDocumentDTO> receivableDocuments;
    public String remark;
    public Byte settleType;
    public Long tradeDate;
    /**
     * Boxed Long; null whenever the producer leaves it unset.
     */
    public Long voucherId;

    public String getAccountSet() {
        return accountSet;
    }

    public List<DocumentAddressesDTO> getAddrs() {
        return addrs;
    }

    /**
     * Stored on its own; no getter computes it from amount or balance.
     */
    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getApartment() {
        return apartment;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDetailName() {
        return detailName;
    }

    public Long getDocumentDate() {
        return documentDate;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPeriodEnd() {
        return periodEnd;
    }

    public Long getPeriodStart() {
        return periodStart;
    }

    public List<FinanceReceiptDocumentDetailDTO> getReceiptDocumentDetails() {
        return receiptDocumentDetails;
    }

    /**
     * A separate field from amount and balance; nothing here derives one from another.
     */
    public BigDecimal getReceivableAmountWithTax() {
        return receivableAmountWithTax;
    }

    public List<FinancialReceivableDocumentDTO> getReceivableDocuments() {
        return receivableDocuments;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getSettleType() {
        return settleType;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    /**
     * Assigns the given list itself without copying. Later changes to it, or to the list returned
     * by getAddrs, are visible through this DTO.
     */
    public void setAddrs(List<DocumentAddressesDTO> addrs) {
        this.addrs = addrs;
    }

    public void setAdvanceAmount(BigDecimal advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDocumentDate(Long documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPeriodEnd(Long periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setPeriodStart(Long periodStart) {
        this.periodStart = periodStart;
    }

    /**
     * The same sharing applies here and in setReceivableDocuments: the stored list is the caller's
     * own.
     */
    public void setReceiptDocumentDetails(List<FinanceReceiptDocumentDetailDTO> receiptDocumentDetails) {
        this.receiptDocumentDetails = receiptDocumentDetails;
    }

    public void setReceivableAmountWithTax(BigDecimal receivableAmountWithTax) {
        this.receivableAmountWithTax = receivableAmountWithTax;
    }

    public void setReceivableDocuments(List<FinancialReceivableDocumentDTO> receivableDocuments) {
        this.receivableDocuments = receivableDocuments;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleType(Byte settleType) {
        this.settleType = settleType;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }
}
