/*
 * One page of payer titles: the list itself, the page size, a total count and the anchor to send
 * back as pageAnchor for the next page. No field is validated or derived here.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListPayerTitlesResponse {

    public Long nextPageAnchor;

    public Integer pageSize;

    @ItemType(PayerTitleDTO.class)
    public List<PayerTitleDTO> titleList;

    public Long totalCount;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<PayerTitleDTO> getTitleList() {
        return titleList;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getTitleList.
     */
    public void setTitleList(List<PayerTitleDTO> titleList) {
        this.titleList = titleList;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

}
