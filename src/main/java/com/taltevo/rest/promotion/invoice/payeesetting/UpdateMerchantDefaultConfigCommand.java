/*
 * Carries a merchant's invoicing defaults for an update. It holds bank and tax details, enabled
 * invoice kinds, an amount cap, the charging, review and invoicing persons, a time span, notice
 * text, delivery flags, a default flag and a title type. merchantId, address, bankName,
 * bankAccount, phoneNumber, taxNumber, invoiceSupportFlag and the three persons are marked
 * @NotNull; the rest may be null. Those constraints are enforced only when a Bean Validation
 * validator runs, since the setters and public fields accept anything. Its invoicing fields mirror
 * MerchantDefaultConfigDTO, which lacks merchantId, merchantType, defaultFlag and titleType.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class UpdateMerchantDefaultConfigCommand {

    public Long id;

    /**商户id*/
    @NotNull
    public Long merchantId;

    /**商户类别：SHIJI/FABU*/
    public String merchantType;

    /**商户名称*/
    public String name;

    /**地址*/
    @NotNull
    public String address;

    /**开户银行*/
    @NotNull
    public String bankName;

    /**银行账号*/
    @NotNull
    public String bankAccount;

    /**电话*/
    @NotNull
    public String phoneNumber;

    /**纳税人识别号*/
    @NotNull
    public String taxNumber;

    /**是否电子发票*/
    public Byte invoiceElectronicFlag;

    /**是否增值税专票*/
    public Byte invoiceSpecialPaperFlag;

    /**是否增值税普通发票*/
    public Byte invoiceSimplePaperFlag;

    /**是否默认*/
    public Byte defaultFlag;

    /**发票类型：部分增值税/全部增值税*/
    @NotNull
    public Byte invoiceSupportFlag;

    /**单张开票金额上限*/
    public BigDecimal maxInvoiceAmount;

    /**收费人*/
    @NotNull
    public String chargingPerson;

    /**复核人*/
    @NotNull
    public String reviewPerson;

    /**开票人*/
    @NotNull
    public String invoicePerson;

    /**开票时限*/
    public Integer timeSpan;

    /**开票须知*/
    public String invoiceNotice;

    /**是否开具邮寄发票*/
    public Byte invoiceMailingFlag;

    /**是否开具自取发票*/
    public Byte invoiceSelfFlag;

    /**
     * titleType appears only here, not in MerchantDefaultConfigDTO, and has neither documented
     * values nor a constraint.
     */
    public Byte titleType;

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
     * defaultFlag is likewise absent from MerchantDefaultConfigDTO, so a value sent here has no
     * matching field in that DTO.
     */
    public Byte getDefaultFlag() {
        return defaultFlag;
    }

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

    /**
     * maxInvoiceAmount is optional, and BigDecimal equality depends on scale: 1000.0 and 1000.00
     * are not equals, though compareTo returns 0 for them.
     */
    public BigDecimal getMaxInvoiceAmount() {
        return maxInvoiceAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * name is optional even though address and the other merchant details are required.
     */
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

    /**
     * timeSpan is a boxed Integer with no constraint, so null, zero and negative values all pass
     * validation.
     */
    public Integer getTimeSpan() {
        return timeSpan;
    }

    public Byte getTitleType() {
        return titleType;
    }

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

    public void setDefaultFlag(Byte defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * setId and every other setter store the argument unchecked, so required fields can be set
     * back to null after validation has run.
     */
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

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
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

    public void setTitleType(Byte titleType) {
        this.titleType = titleType;
    }
}
