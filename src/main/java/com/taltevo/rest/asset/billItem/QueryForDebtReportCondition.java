/*
 * Carries the criteria for a debt report query: namespace, community and charging item filters, a
 * category id, a string date range, a keyword and paging values. Its fields match
 * QueryForBusinessReceivableReportCondition one for one, apart from the added categoryId. Only
 * chargingItemsNames here carries an @ItemType annotation. toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryForDebtReportCondition {

    public Integer namespaceId;
    public List<Long> communityIds;
    /**
     * The date range is two strings stored without parsing, so their format and order are up to
     * the caller and the query.
     */
    public String dateStrStart;
    public String dateStrEnd;
    /**
     * categoryId is the one criterion this condition has beyond the business receivable report
     * condition; it is a single Long, not a list.
     */
    public Long categoryId;
    public List<Long> chargingItemsIds;
    public String keyWords;
    @ItemType(String.class)
    public List<String> chargingItemsNames;
    /**
     * Paging uses Integer for both anchor and size, the same as the business receivable report
     * condition.
     */
    public Integer pageAnchor;
    public Integer pageSize;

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
