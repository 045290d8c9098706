/*
 * Carries the criteria for a business receivable report query: a namespace, community and charging
 * item filters by id or by name, a string date range, a keyword and paging values. Each list field
 * carries an @ItemType annotation naming its element class, and toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryForBusinessReceivableReportCondition {

    public Integer namespaceId;
    @ItemType(Long.class)
    public List<Long> communityIds;
    /**
     * Start and end dates are kept as strings with no parsing or order check here, so their format
     * is left to the query that reads them.
     */
    public String dateStrStart;
    public String dateStrEnd;
    @ItemType(Long.class)
    public List<Long> chargingItemsIds;
    /**
     * Free-text keyword stored as given; this class does not tell null from empty.
     */
    public String keyWords;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    /**
     * Both paging values are Integer here, unlike the Long page anchor of QueryBillItemsCondition.
     */
    public Integer pageAnchor;
    public Integer pageSize;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
