/*
 * Carries the filters and paging settings for a deposit details listing: a date range as two
 * strings, community ids, detail ids, charging item names, a keyword, a namespace id, and a page
 * anchor and size. Each field is a public, nullable wrapper whose getter and setter read or assign
 * it directly. No range, format or size rule is enforced in this class.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDepositDetailsReportCommand {
    /**
     * Here the range start is named dateStrBegin, while the business receivable and debt commands
     * use dateStrStart, so mapping code cannot share one accessor name across them.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    @ItemType(Long.class)
    public List<Long> communityIds;
    /**
     * Filters by detail ids, where the business receivable and debt commands take charging item
     * ids.
     */
    @ItemType(Long.class)
    public List<Long> detailIds;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    public Integer pageAnchor;
    public Integer pageSize;
    public String keyWords;
    public Integer namespaceId;

    public List<String> getChargingItemsNames() {
        return chargingItemsNames;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public List<Long> getDetailIds() {
        return detailIds;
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

    public void setChargingItemsNames(List<String> chargingItemsNames) {
        this.chargingItemsNames = chargingItemsNames;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDetailIds(List<Long> detailIds) {
        this.detailIds = detailIds;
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
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
