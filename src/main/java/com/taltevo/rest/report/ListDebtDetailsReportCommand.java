/*
 * Carries the filters and paging settings for a debt details listing: community ids, charging item
 * ids and names, a category id, a date range as two strings, a keyword and a namespace id. The
 * fields are public, nullable wrappers, and each accessor reads or writes its field directly. A
 * null or empty list therefore reaches the consumer unchanged, and deciding what it means is left
 * to the consumer.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDebtDetailsReportCommand {
    @ItemType(Long.class)
    public List<Long> communityIds;
    @ItemType(Long.class)
    public List<Long> chargingItemsIds;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    /**
     * A single Long rather than a list, so this filter can name at most one category.
     */
    public Long categoryId;
    public Integer pageAnchor;
    public Integer pageSize;
    /**
     * Same String date range shape as the business receivable command, not the Long bounds of the
     * finance and receipt commands.
     */
    public String dateStrStart;
    public String dateStrEnd;
    public String keyWords;
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public List<Long> getChargingItemsIds() {
        return chargingItemsIds;
    }

    public List<String> getChargingItemsNames() {
        return chargingItemsNames;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public String getDateStrStart() {
        return dateStrStart;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Keeps the caller's list reference as given, as the other list setters do, so later changes
     * to that list are visible here.
     */
    public void setChargingItemsIds(List<Long> chargingItemsIds) {
        this.chargingItemsIds = chargingItemsIds;
    }

    public void setChargingItemsNames(List<String> chargingItemsNames) {
        this.chargingItemsNames = chargingItemsNames;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDateStrStart(String dateStrStart) {
        this.dateStrStart = dateStrStart;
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
