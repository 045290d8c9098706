/*
 * Holds the filters and paging values for a receipt-detail report query as public fields. Each
 * field has a getter and a setter that only read or assign it, without checks. Every field is a
 * boxed type or a list, so any of them stays null when a caller leaves it out. toString hands the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryReceiptDetailForReportCondition {
    public Integer namespaceId;
    public Long    receiptTime;
    /**
     * Named keyWords (plural), unlike the keyWord field of the receipt-document and verification
     * conditions, so its accessors are getKeyWords and setKeyWords.
     */
    public String keyWords;
    public Long tradeDateStart;
    public Long tradeDateEnd;

    /**
     * Like the other lists in this class, this one is tagged with ItemType naming its element
     * class. If the list's type argument is changed, the annotation has to change with it.
     */
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    public Byte isInvoiced;
    @ItemType(Long.class)
    public List<Long> communityIds;
    @ItemType(Integer.class)
    public List<Integer> settleType;
    /**
     * Paging is by pageSize with a pageAnchor rather than a page number, and both stay null until
     * set.
     */
    public Integer pageSize;
    public Integer pageAnchor;
    @ItemType(Long.class)
    public List<Long> detailIds;

    public List<String> getChargingItemsNames() {
        return chargingItemsNames;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public List<Long> getDetailIds() {
        return detailIds;
    }

    public Byte getIsInvoiced() {
        return isInvoiced;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getReceiptTime() {
        return receiptTime;
    }

    public List<Integer> getSettleType() {
        return settleType;
    }

    public Long getTradeDateEnd() {
        return tradeDateEnd;
    }

    public Long getTradeDateStart() {
        return tradeDateStart;
    }

    public void setChargingItemsNames(List<String> chargingItemsNames) {
        this.chargingItemsNames = chargingItemsNames;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setDetailIds(List<Long> detailIds) {
        this.detailIds = detailIds;
    }

    public void setIsInvoiced(Byte isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setSettleType(List<Integer> settleType) {
        this.settleType = settleType;
    }

    public void setTradeDateEnd(Long tradeDateEnd) {
        this.tradeDateEnd = tradeDateEnd;
    }

    public void setTradeDateStart(Long tradeDateStart) {
        this.tradeDateStart = tradeDateStart;
    }

    @Override
    public String toString() {
        // Passes this object as the only argument to StringHelper.toJsonString; which fields
        // appear in the text is decided there, not in this method.
        return StringHelper.toJsonString(this);
    }
}
