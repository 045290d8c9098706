/*
 * Carries the filters and paging settings for a finance receivable listing: community ids,
 * document ids, charging item names, a trade date range held as two Long values, a keyword, a
 * namespace id, and a page anchor and size. The public fields and their accessors read and assign
 * values directly. A null bound, an empty list or a start later than the end therefore passes
 * through this class untouched.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFinanceReceivableReportCommand {
    @ItemType(Long.class)
    public List<Long> communityIds;
    /**
     * Filters by document ids, where the other commands in this package take charging item ids or
     * detail ids.
     */
    @ItemType(Long.class)
    public List<Long> documentIds;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    /**
     * Long bounds rather than the date strings of the business, debt and deposit commands. Their
     * unit is set by the consumer, not here.
     */
    public Long tradeDateStart;
    public Long tradeDateEnd;
    public String keyWords;
    public Integer pageAnchor;
    public Integer pageSize;
    public Integer namespaceId;


    public List<String> getChargingItemsNames() {
        return chargingItemsNames;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public List<Long> getDocumentIds() {
        return documentIds;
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

    public void setDocumentIds(List<Long> documentIds) {
        this.documentIds = documentIds;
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
