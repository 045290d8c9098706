/*
 * Pairs a list of BriefBillDTO bills with a separate total record count.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.BriefBillDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 查询资产收款单的响应参数，集团/管家/物业后台
 * <ul>
 *     <li>totalNum: totalNum</li>
 *     <li>bills: 收款单详情列表</li>
 * </ul>
 */
public class GetBillsForInvoiceResponse {

    /**
     * 总的记录数
     */
    public Integer totalNum;

    /**
     * 收款单详情列表
     */
    @ItemType(BriefBillDTO.class)
    public List<BriefBillDTO> bills;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<BriefBillDTO> getBills() {
        return bills;
    }

    /**
     * totalNum is set independently of bills, so it need not equal bills.size(); nothing here
     * keeps them in step.
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    public void setBills(List<BriefBillDTO> bills) {
        this.bills = bills;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }
}
