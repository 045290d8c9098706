/*
 * Carries the filters and paging settings for listing business receivables: a date range as two
 * strings, lists of community ids, charging item ids and charging item names, a keyword, a
 * namespace id, and a page anchor and size. Every field is a public, nullable wrapper. The
 * accessors read or assign the fields with no validation or defaulting, so any rule about missing
 * values lives in the code that consumes the command.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBusinessReceivableReportCommand {
    /**
     * These dates are strings, not the Long values used by the finance and receipt commands, so
     * callers must match whatever text format the consumer parses.
     */
    public String dateStrStart;
    public String dateStrEnd;
    /**
     * Each ItemType value matches the list's generic element type and should change along with it.
     */
    @ItemType(Long.class)
    public List<Long> communityIds;
    @ItemType(Long.class)
    public List<Long> chargingItemsIds;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    public Integer pageAnchor;
    public Integer pageSize;
    public String keyWords;
    public Integer namespaceId;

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

    /**
     * The setter stores the caller's list reference itself, so changes made to that list
     * afterwards show through here.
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
