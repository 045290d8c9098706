/*
 * Describes one receivable document for finance. It covers customer and apartment, invoicing and
 * bookkeeping state, a link to a voucher, amounts, period and trade dates, and scope by namespace
 * and owner. equals and hashCode compare every field by reflection, while compareTo orders
 * documents by customer name alone. Because of that split, documents that sort together are not
 * always equal.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The Comparable ordering uses only customerName, so two different documents with the same name
 * compare as 0 even when equals tells them apart.
 */
public class FinancialReceivableDocumentDTO implements Comparable<FinancialReceivableDocumentDTO>{
    public Long id;
    public String customerName;
    public String apartment;
    public Byte isInvoiced;
    public Byte feeStatus;
    public Long invoicedDate;
    public String invoicedNumber;
    /**
     * Links the document to FinanceVoucherDTO.id. It is null while no voucher holds the document.
     */
    public Long voucherId;
    public Byte isBookkeeping;

    public String documentName;
    public String ownerType;
    public Long ownerId;
    /**
     * The amount fields are nullable BigDecimals. This class does not derive any of them from the
     * others.
     */
    public BigDecimal amountTotalReceivable;
    public BigDecimal amountExemption;
    public BigDecimal tax;
    public BigDecimal receivableAmount;
    public BigDecimal receivableAmountWithTax;
    public String accountSet;

    /**
     * Plain Long values with no unit fixed here. Nothing checks that periodStart comes before
     * periodEnd.
     */
    public Long periodStart;
    public Long periodEnd;
    public Long tradeDate;

    public Integer namespaceId;

    @ItemType(DocumentAddressesDTO.class)
    public List<DocumentAddressesDTO> addrs;

    /**
     * The instanceof test rejects null and unrelated types. reflectionEquals then compares every
     * field, including each amount and the addrs list. BigDecimal equality takes scale into
     * account, so two documents that differ only by 1.0 versus 1.00 in tax are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof FinancialReceivableDocumentDTO) {
            return EqualsBuilder.reflectionEquals(this, obj);
        }
        return false;
    }

    public String getAccountSet() {
        return accountSet;
    }

    public List<DocumentAddressesDTO> getAddrs() {
        return addrs;
    }

    public BigDecimal getAmountExemption() {
        return amountExemption;
    }

    public BigDecimal getAmountTotalReceivable() {
        return amountTotalReceivable;
    }
    public String getApartment() {
        return apartment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public Byte getFeeStatus() {
        return feeStatus;
    }

    public Long getId() {
        return id;
    }

    public Long getInvoicedDate() {
        return invoicedDate;
    }

    public String getInvoicedNumber() {
        return invoicedNumber;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public Byte getIsInvoiced() {
        return isInvoiced;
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

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public BigDecimal getReceivableAmountWithTax() {
        return receivableAmountWithTax;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    /**
     * Built from the same fields that equals compares, so equal documents give equal hash codes.
     * Changing any field after the object is put into a hash-based collection changes its hash
     * code.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public void setAddrs(List<DocumentAddressesDTO> addrs) {
        this.addrs = addrs;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }

    public void setAmountTotalReceivable(BigDecimal amountTotalReceivable) {
        this.amountTotalReceivable = amountTotalReceivable;
    }
    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setFeeStatus(Byte feeStatus) {
        this.feeStatus = feeStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoicedDate(Long invoicedDate) {
        this.invoicedDate = invoicedDate;
    }

    public void setInvoicedNumber(String invoicedNumber) {
        this.invoicedNumber = invoicedNumber;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public void setIsInvoiced(Byte isInvoiced) {
        this.isInvoiced = isInvoiced;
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

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public void setReceivableAmountWithTax(BigDecimal receivableAmountWithTax) {
        this.receivableAmountWithTax = receivableAmountWithTax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Nulls come before every name and two nulls compare as 0. Two non-null names are ordered by a
     * Collator for Locale.CHINA rather than by String.compareTo, and a new Collator is fetched on
     * each call.
     */
    @Override
    public int compareTo(FinancialReceivableDocumentDTO o) {
        String customerName = this.getCustomerName();
        String customerName1 = o.getCustomerName();

        // Documents without a customer name sort first
        if(customerName == null && customerName1 == null) return 0;
        if(customerName == null) return -1;
        if(customerName1 == null) return 1;

        if(customerName!=null && customerName1 != null){
            return Collator.getInstance(Locale.CHINA).compare(customerName, customerName1);
        }

        return 0;
    }
}
