/*
 * Carries a merchant's invoicing defaults as a serializable bean. It holds the name, address,
 * bank, phone and tax details, the flags for which invoice kinds are enabled, an amount cap, and
 * the charging, review and invoicing persons. It also holds a time span, notice text and delivery
 * flags. It has the same invoicing fields as UpdateMerchantDefaultConfigCommand but lacks
 * merchantId, merchantType, defaultFlag and titleType. All fields are public, and every setter
 * stores its argument unchecked.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantDefaultConfigDTO implements Serializable {

    /**
     * Keep this value stable; altering it makes deserialization of instances written with the
     * current value fail.
     */
    public static final long serialVersionUID = 6653963560927147346L;

    /**商户id*/
    public Long id;

    public String name;

    public String address;

    public String bankName;

    public String bankAccount;

    public String phoneNumber;

    public String taxNumber;

    /**
     * The flags are boxed Byte, so null is a state distinct from 0; unboxing a null flag, as in a
     * byte comparison, throws NullPointerException.
     */
    public Byte invoiceElectronicFlag;

    public Byte invoiceSpecialPaperFlag;

    public Byte invoiceSimplePaperFlag;

    public Byte invoiceSupportFlag;

    /**
     * BigDecimal equality depends on scale: 500.0 and 500.00 are not equals, while compareTo
     * returns 0 for them, so compare caps with compareTo.
     */
    public BigDecimal maxInvoiceAmount;

    public String chargingPerson;

    public String reviewPerson;

    public String invoicePerson;

    /**
     * Only the number is stored; its unit is not fixed by this class.
     */
    public Integer timeSpan;

    public String invoiceNotice;

    public Byte invoiceMailingFlag;

    public Byte invoiceSelfFlag;

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChargingPerson() {
        return chargingPerson;
    }

    /**
     * id is documented as the merchant id, whereas UpdateMerchantDefaultConfigCommand keeps a
     * separate id and merchantId, so code mapping between the two must pick the matching source
     * field.
     */
    public Long getId() {
        return id;
    }

    public Byte getInvoiceElectronicFlag() {
        return invoiceElectronicFlag;
    }

    public Byte getInvoiceMailingFlag() {
        return invoiceMailingFlag;
    }

    public String getInvoiceNotice() {
        return invoiceNotice;
    }

    public String getInvoicePerson() {
        return invoicePerson;
    }

    public Byte getInvoiceSelfFlag() {
        return invoiceSelfFlag;
    }

    public Byte getInvoiceSimplePaperFlag() {
        return invoiceSimplePaperFlag;
    }

    public Byte getInvoiceSpecialPaperFlag() {
        return invoiceSpecialPaperFlag;
    }

    public Byte getInvoiceSupportFlag() {
        return invoiceSupportFlag;
    }

    public BigDecimal getMaxInvoiceAmount() {
        return maxInvoiceAmount;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getReviewPerson() {
        return reviewPerson;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public Integer getTimeSpan() {
        return timeSpan;
    }

    /**
     * Setters, like the public fields, accept null and any content; no validation constraints are
     * declared anywhere in this class.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChargingPerson(String chargingPerson) {
        this.chargingPerson = chargingPerson;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceElectronicFlag(Byte invoiceElectronicFlag) {
        this.invoiceElectronicFlag = invoiceElectronicFlag;
    }

    public void setInvoiceMailingFlag(Byte invoiceMailingFlag) {
        this.invoiceMailingFlag = invoiceMailingFlag;
    }

    public void setInvoiceNotice(String invoiceNotice) {
        this.invoiceNotice = invoiceNotice;
    }

    public void setInvoicePerson(String invoicePerson) {
        this.invoicePerson = invoicePerson;
    }

    public void setInvoiceSelfFlag(Byte invoiceSelfFlag) {
        this.invoiceSelfFlag = invoiceSelfFlag;
    }

    public void setInvoiceSimplePaperFlag(Byte invoiceSimplePaperFlag) {
        this.invoiceSimplePaperFlag = invoiceSimplePaperFlag;
    }

    public void setInvoiceSpecialPaperFlag(Byte invoiceSpecialPaperFlag) {
        this.invoiceSpecialPaperFlag = invoiceSpecialPaperFlag;
    }

    public void setInvoiceSupportFlag(Byte invoiceSupportFlag) {
        this.invoiceSupportFlag = invoiceSupportFlag;
    }

    public void setMaxInvoiceAmount(BigDecimal maxInvoiceAmount) {
        this.maxInvoiceAmount = maxInvoiceAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setTimeSpan(Integer timeSpan) {
        this.timeSpan = timeSpan;
    }
}
