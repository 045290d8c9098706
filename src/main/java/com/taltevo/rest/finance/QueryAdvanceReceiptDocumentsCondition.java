/*
 * Gathers the search criteria for advance-receipt documents: owner, merchant and customer filters,
 * an amount range, two separate time ranges, and a page number with size. It is a passive bean
 * with public fields and accessors. Nothing here validates, defaults or cross-checks values, and
 * toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class QueryAdvanceReceiptDocumentsCondition {

    public List<Long> merchantIds;
    /**
     * A single ownerId and an ownerIds list exist side by side. This class does not say which one
     * wins when both are set, so that choice lies with the reader.
     */
    public Long ownerId;
    public List<Long> ownerIds;
    public String ownerType;
    public String bankAccountNo;
    /**
     * documntNo keeps this spelling in the field, getter and setter alike. A rename touching only
     * one of them would split the public field from the bean property.
     */
    public String documntNo;
    public Long detailId;
    public String detailName;
    /**
     * settleType is a single Integer, the same type as the list elements in
     * ListSettleTypeResponse. No values are defined here.
     */
    public Integer settleType;
    /**
     * startTime/endTime and startTradeDate/endTradeDate are two independent Long ranges, with no
     * unit declared and no ordering check.
     */
    public Long endTime;
    public String customerName;
    /**
     * maxAmount and minAmount are BigDecimal, so compare them with compareTo. equals also weighs
     * scale and treats 5.0 and 5.00 as different.
     */
    public BigDecimal maxAmount;
    public BigDecimal minAmount;
    public Long startTime;
    public Integer namespaceId;
    public Long startTradeDate;
    public Long endTradeDate;
    /**
     * Paging here is by pageNum rather than the pageAnchor used by the list commands in this
     * package. Both numbers stay null when unset.
     */
    public Integer pageNum;
    public Integer pageSize;
    public String keyWord;

    public String getBankAccountNo() {
        return bankAccountNo;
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

    public String getDocumntNo() {
        return documntNo;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getEndTradeDate() {
        return endTradeDate;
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

    public Long getStartTradeDate() {
        return startTradeDate;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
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

    public void setDocumntNo(String documntNo) {
        this.documntNo = documntNo;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEndTradeDate(Long endTradeDate) {
        this.endTradeDate = endTradeDate;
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

    public void setStartTradeDate(Long startTradeDate) {
        this.startTradeDate = startTradeDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
