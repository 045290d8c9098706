/*
 * One page of merchant rows for point pools, with a paging anchor and a total count.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ListPointPoolMerchantResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form readable across compatible class changes.
     */
    public static final long serialVersionUID = 5153362407758542289L;
    /**
     * Names the element class of dtos, which Java's erased generics do not keep at runtime.
     */
    @ItemType(PointPoolMerchantDTO.class)
    public List<PointPoolMerchantDTO> dtos;
    /**
     * Boxed, so it can be null when no anchor is set.
     */
    public Long nextPageAnchor;
    /**
     * Counts all matching rows, not only the ones in dtos.
     */
    public Long totalCount;

    public List<PointPoolMerchantDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setDtos(List<PointPoolMerchantDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
