/*
 * Carries the filters and paging input for a deposit details report query. The filters are
 * community ids, a keyword, charging item names, begin and end dates given as text, optional
 * detail ids and the namespace. Fields are public with pass-through accessors, and toString defers
 * to StringHelper.toJsonString. Nothing here checks that the begin date comes before the end date,
 * that the dates share a format, or that the page size is positive.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryDepositDetailsReportCondition {
    /**
     * 小区id集合
     */
    @ItemType(Long.class)
    public List<Long> communityIds;

    /**
     * 关键字
     */
    public String keyWords;

    /**
     * 计费项名称集合
     */
    @ItemType(String.class)
    public List<String> chargingItemsNames;

    /**
     * 起始时间
     */
    public String dateStrBegin;

    /**
     * 结束时间
     */
    public String dateStrEnd;

    @ItemType(Long.class)
    public List<Long> detailIds;

    public Integer namespaceId;

    /**
     * Both paging values are Integer wrappers. Null, zero and negative values are all stored as
     * given, and this class gives them no meaning.
     */
    public Integer pageAnchor;

    public Integer pageSize;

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

    /**
     * Lists are stored by reference, so later edits to the caller's list show through. Null and
     * empty lists are both kept as given and are not told apart here.
     */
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
