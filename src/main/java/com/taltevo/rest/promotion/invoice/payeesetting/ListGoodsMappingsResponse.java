/*
 * Returns one page of GoodsMappingDTO items with paging values. It extends RestResponse instead of
 * implementing Serializable directly, and declares no serialVersionUID of its own.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponse;

import java.util.List;

public class ListGoodsMappingsResponse extends RestResponse {

    /**
     * The annotation names GoodsMappingDTO as the element class, which generic erasure removes
     * from the List type at runtime.
     */
    @ItemType(GoodsMappingDTO.class)
    public List<GoodsMappingDTO> goodsMappings;

    public Long nextPageAnchor;

    public Integer pageSize;

    public Long totalCount;

    public List<GoodsMappingDTO> getGoodsMappings() {
        return goodsMappings;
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

    public void setGoodsMappings(List<GoodsMappingDTO> goodsMappings) {
        this.goodsMappings = goodsMappings;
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
