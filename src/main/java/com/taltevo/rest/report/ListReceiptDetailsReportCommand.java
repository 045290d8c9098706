/*
 * Carries the filters and paging settings for a receipt details listing: community ids, a receipt
 * time, detail ids, charging item names, an invoiced flag, settle types, a trade date range as two
 * Long values, a keyword, a namespace id, and a page anchor and size. The fields are public,
 * nullable wrappers, and every accessor reads or assigns its field directly. A null filter, an
 * empty list or an inverted range reaches the consumer exactly as sent.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListReceiptDetailsReportCommand {
    @ItemType(Long.class)
    public List<Long> communityIds;
    /**
     * A single Long point in time, separate from the tradeDateStart and tradeDateEnd range below.
     * Nothing here ties the two together.
     */
    public Long receiptTime; // 收款日期


    @ItemType(Long.class)
    public List<Long> detailIds;
    @ItemType(String.class)
    public List<String> chargingItemsNames;

    /**
     * A Byte rather than a boolean, so it can be null as well as hold any byte value. The meaning
     * of each value is fixed by the consumer.
     */
    public Byte isInvoiced;
    public Integer pageAnchor;
    public Integer pageSize;
    public String keyWords;
    public Integer namespaceId;

    /**
     * A list, so several settle types can be given at once. ItemType names Integer to match the
     * generic element type.
     */
    @ItemType(Integer.class)
    public List<Integer> settleType;
    public Long tradeDateStart;
    public Long tradeDateEnd;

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
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
