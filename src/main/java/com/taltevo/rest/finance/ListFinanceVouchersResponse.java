/*
 * One page of FinanceVoucherDTO results with the anchor for the following page and a total count.
 * All three are public boxed fields that may be null, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 锚点</li>
 * <li>voucherDTOS: 凭证列表</li>
 * <li>totalNum: 总条数</li>
 * </ul>
  */
public class ListFinanceVouchersResponse {

    /**
     * nextPageAnchor is a Long, the same type as pageAnchor in ListFinanceVouchersCommand, so it
     * can be copied across without conversion.
     */
    public Long nextPageAnchor;

    /**
     * ItemType names the voucher DTO held by the list.
     */
    @ItemType(FinanceVoucherDTO.class)
    public List<FinanceVoucherDTO> voucherDTOS;

    public Integer totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public List<FinanceVoucherDTO> getVoucherDTOS() {
        return voucherDTOS;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setVoucherDTOS(List<FinanceVoucherDTO> voucherDTOS) {
        this.voucherDTOS = voucherDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
