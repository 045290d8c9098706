/*
 * Carries the filter and paging values for a query on address time occupations: a source id and
 * type, a list of address ids, flag bytes, a start and end time, a page anchor and size, and a
 * sort flag. Every field is public and boxed, so any may be null when the caller leaves it unset.
 * Nothing here checks ranges or that the start precedes the end. toString hands the whole object
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryAddressTimeOccupationCondition {


    public Long sourceId;

    public String sourceType;

    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * object; null and empty lists are kept as given.
     */
    public List<Long> addressIds;

    public Byte deleteFlag;

    public Byte isQueryInactiveFlag;

    public Long startTime;

    public Long endTime;

    /**
     * Paging is described by an anchor and a page size, both Integer and unvalidated here, so
     * zero, negative or null values pass through unchanged.
     */
    public Integer pageAnchor;

    public Integer pageSize;

    public Byte isSortByEndTimeDesc;

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Byte getIsQueryInactiveFlag() {
        return isQueryInactiveFlag;
    }

    public Byte getIsSortByEndTimeDesc() {
        return isSortByEndTimeDesc;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIsQueryInactiveFlag(Byte isQueryInactiveFlag) {
        this.isQueryInactiveFlag = isQueryInactiveFlag;
    }

    public void setIsSortByEndTimeDesc(Byte isSortByEndTimeDesc) {
        this.isSortByEndTimeDesc = isSortByEndTimeDesc;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
