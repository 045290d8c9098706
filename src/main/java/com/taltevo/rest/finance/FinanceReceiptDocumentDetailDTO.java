/*
 * Describes one line of a receipt: which receivable document it settles, the billing period and
 * group, payment details, and three BigDecimal amounts. These lines sit in
 * FinanceReceiptDocumentDTO.detailDTOList. The owner fields, bank fields, account set and trade
 * date are repeated here so a line can be read without its parent. It is a mutable bean with
 * public fields, accessors and a JSON toString, and it enforces no relation among its amounts.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class FinanceReceiptDocumentDetailDTO {
    
    public Long id;
    
    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;
    
    /**
     * Only the receivable document's id is held here, not the receivable itself.
     */
    public Long receivableDocumentId;
    
    public String customerName;
    
    public String documentNo;
    
    public String billGroupName;
    
    /**
     * documentDate, receiptTime and tradeDate are separate Long times, and none of them is derived
     * from another.
     */
    public Long documentDate;
    
    /**
     * periodStart and periodEnd bound the billed period; the class does not require the start to
     * come before the end, and either one may be null.
     */
    public Long periodStart;
    
    public Long periodEnd;

    public Long receiptTime;
    
    public Integer settleType;
    
    public String bankName;
    
    public String bankAccountNo;
    
    public String apartment;
    
    public String apartmentName;
    
    /**
     * Nothing here computes one of amount, remindAmount and verificationAmount from the others or
     * checks them against each other, and any of them may be null.
     */
    public BigDecimal amount;
    //应收金额,可以用来判断显示减免数目
    public BigDecimal remindAmount;
    
    public BigDecimal verificationAmount;
    //收款单明细类型,0为减免抵缴记录
    public Byte detailType;
    
    public String accountSet;
    
    public Long createTime;
    /**
     * detailName is free text and is not derived from detailType or billGroupName.
     */
    public String detailName;

    //两个判断是否记账的字段
    public Byte isBookkeeping;
    /**
     * This id is set separately from isBookkeeping; storing an id here does not change that flag.
     */
    public Long advanceReceiptDocumentId;
    
    public Long tradeDate;
    
    /**
     * The no-argument constructor leaves every field null, the three amounts included, so
     * arithmetic on them needs a null check first.
     */
    public FinanceReceiptDocumentDetailDTO() {

    }
    

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getReceivableDocumentId() {
        return receivableDocumentId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getDocumentDate() {
        return documentDate;
    }

    public Long getPeriodStart() {
        return periodStart;
    }

    public Long getPeriodEnd() {
        return periodEnd;
    }

    public Long getReceiptTime() {
        return receiptTime;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getApartment() {
        return apartment;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getRemindAmount() {
        return remindAmount;
    }
    
    public BigDecimal getVerificationAmount() {
        return verificationAmount;
    }
    
    public Byte getDetailType() {
        return detailType;
    }
    
    public String getAccountSet() {
        return accountSet;
    }

    public Long getCreateTime() {
        return createTime;
    }
    
    public String getDetailName() {
        return detailName;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public Long getAdvanceReceiptDocumentId() {
        return advanceReceiptDocumentId;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setReceivableDocumentId(Long receivableDocumentId) {
        this.receivableDocumentId = receivableDocumentId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setDocumentDate(Long documentDate) {
        this.documentDate = documentDate;
    }

    public void setPeriodStart(Long periodStart) {
        this.periodStart = periodStart;
    }

    public void setPeriodEnd(Long periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    

    public void setRemindAmount(BigDecimal remindAmount) {
        this.remindAmount = remindAmount;
    }
    
    public void setVerificationAmount(BigDecimal verificationAmount) {
        this.verificationAmount = verificationAmount;
    }
    
    public void setDetailType(Byte detailType) {
        this.detailType = detailType;
    }
    
    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    
    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public void setAdvanceReceiptDocumentId(Long advanceReceiptDocumentId) {
        this.advanceReceiptDocumentId = advanceReceiptDocumentId;
    }
    
    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }
    
    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
