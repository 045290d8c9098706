/*
 * Carries the search criteria for a receipt-document query: owner and merchant scope, booking,
 * status and advance flags, an amount range, bank details, two time ranges and page-number paging.
 * Each public field is paired with a getter and a setter that do nothing beyond reading or
 * assigning it. Unlike the other query conditions in this package, the class has no toString
 * override and no ItemType annotations. Because all fields are wrapper or reference types, an
 * unset criterion stays null rather than taking a default such as zero.
 */
package com.taltevo.rest.finance;

import java.math.BigDecimal;
import java.util.List;

public class QueryReceiptDocumentsCondition {
    public Integer namespaceId;
    public String keyWord;
    public Long startTime;
    public Long endTime;
    /**
     * ownerId names a single owner while ownerIds is a list. They are separate fields, and nothing
     * in this class keeps them in agreement.
     */
    public Long ownerId;
    public String ownerType;
    public List<Long> ownerIds;
    public List<Long> merchantIds;
    public Byte isBookkeeping;
    public Byte status;
    public Long organizationId;
    /**
     * minAmount and maxAmount are BigDecimal, so amounts keep their exact decimal value and scale.
     * The setters store each bound as given and do not compare the pair.
     */
    public BigDecimal minAmount;
    public BigDecimal maxAmount;
    public String  currentAccountPeriod;
    public String bankName;
    public String bankAccountNo;
    public Byte isAdvance;
    /**
     * A single settlement type, whereas the receipt-detail report condition takes a list of them
     * under the same name.
     */
    public Integer settleType;
    /**
     * Paging here is by page number, pageNum, with pageSize, while the other query conditions in
     * this package page with pageAnchor.
     */
    public Integer pageNum;
    public Integer pageSize;
    /**
     * This second time range sits beside startTime and endTime as its own pair of Long values.
     * Setting one pair leaves the other untouched.
     */
    public Long tradeDateStart;
    public Long tradeDateEnd;
    /**
     * ids is a plain list of Long and, unlike the ids fields of the other conditions, carries no
     * ItemType tag.
     */
    public List<Long> ids;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrentAccountPeriod() {
        return currentAccountPeriod;
    }

    public Long getEndTime() {
        return endTime;
    }

    public List<Long> getIds() {
        return ids;
    }

    public Byte getIsAdvance() {
        return isAdvance;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public List<Long> getOwnerIds() {
        return ownerIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTradeDateEnd() {
        return tradeDateEnd;
    }

    public Long getTradeDateStart() {
        return tradeDateStart;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrentAccountPeriod(String currentAccountPeriod) {
        this.currentAccountPeriod = currentAccountPeriod;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setIsAdvance(Byte isAdvance) {
        this.isAdvance = isAdvance;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTradeDateEnd(Long tradeDateEnd) {
        this.tradeDateEnd = tradeDateEnd;
    }

    public void setTradeDateStart(Long tradeDateStart) {
        this.tradeDateStart = tradeDateStart;
    }
}
