/*
 * Holds one page of MenuDetailDTO items together with a total count and a next-page anchor, and
 * toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMenuItemResponse {
    @ItemType(MenuDetailDTO.class)
    public List<MenuDetailDTO> dtos;
    /**
     * Both counters are boxed Long, so null is distinct from zero, and nothing here ties totalNum
     * to dtos.size().
     */
    public Long totalNum;
    public Long nextPageAnchor;

    public List<MenuDetailDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setDtos(List<MenuDetailDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
