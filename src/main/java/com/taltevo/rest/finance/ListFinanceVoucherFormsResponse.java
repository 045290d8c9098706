/*
 * One page of FinanceVoucherFormDTO entries with the anchor for the next request and the overall
 * count. The fields are public and boxed, so each may be null, and toString relies on
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 锚点</li>
 * <li>voucherFormDTOS: 凭证配置列表</li>
 * <li>totalNum: 总条数</li>
 * </ul>
 */
public class ListFinanceVoucherFormsResponse {

    public Long nextPageAnchor;

    /**
     * ItemType repeats FinanceVoucherFormDTO, the list's generic argument; update both together if
     * the element class changes.
     */
    @ItemType(FinanceVoucherFormDTO.class)
    public List<FinanceVoucherFormDTO> voucherFormDTOS;

    public Integer totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public List<FinanceVoucherFormDTO> getVoucherFormDTOS() {
        return voucherFormDTOS;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setVoucherFormDTOS(List<FinanceVoucherFormDTO> voucherFormDTOS) {
        this.voucherFormDTOS = voucherFormDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
