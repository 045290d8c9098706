/*
 * One page of FinanceAccountItemDTO entries together with the paging values nextPageNum and
 * totalNum. All three are public boxed fields, so any may be null when unset, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFinanceAccountItemsResponse {

    /**
     * The annotation names FinanceAccountItemDTO, the same class as the list's generic argument;
     * change both together.
     */
    @ItemType(FinanceAccountItemDTO.class)
    public List<FinanceAccountItemDTO> financeAccountItems;

    public Integer nextPageNum;

    public Integer totalNum;

    public List<FinanceAccountItemDTO> getFinanceAccountItems() {
        return financeAccountItems;
    }

    public Integer getNextPageNum() {
        return nextPageNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setFinanceAccountItems(List<FinanceAccountItemDTO> financeAccountItems) {
        this.financeAccountItems = financeAccountItems;
    }

    public void setNextPageNum(Integer nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
