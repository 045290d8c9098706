/*
 * Holds one page of fee-map results as a serializable bean. It carries the item list plus three
 * paging values, all public and also reachable through plain getters and setters that store values
 * without checks.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ListFeeMapsResponse implements Serializable {

    /**
     * Keep this value stable: if it changes, Java serialization rejects streams written with the
     * old value by throwing InvalidClassException.
     */
    public static final long serialVersionUID = 3363844487362950601L;
    @ItemType(FeeMapDTO.class)
    public List<FeeMapDTO> feeMapList;

    public Long nextPageAnchor;

    public Integer pageSize;

    public Long totalCount;

    public List<FeeMapDTO> getFeeMapList() {
        return feeMapList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setFeeMapList(List<FeeMapDTO> feeMapList) {
        this.feeMapList = feeMapList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
