/*
 * Carries the filters and paging for a receivable report query: community, document and
 * charging-item name lists, a keyword, a trade-date range and a namespace. Fields are public with
 * matching accessors and no validation, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryFinanceReceivableForReportCondition {

    @ItemType(Long.class)
    public List<Long> communityIds;
    /**
     * keyWords is one String, and this class does no splitting or trimming of it.
     */
    public String keyWords;
    /**
     * tradeDateStart and tradeDateEnd are unchecked Longs, and this class does not ensure the
     * start comes first.
     */
    public Long tradeDateStart;
    public Long tradeDateEnd;
    @ItemType(Long.class)
    public List<Long> documentIds;
    public Integer namespaceId;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    public Integer pageAnchor;
    public Integer pageSize;

    /**
     * List getters return the stored reference and setters keep the caller's, so later edits on
     * either side are shared.
     */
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
