/*
 * Returns prepaid bills as BriefBillDTO items with a total count, using plain accessors and a
 * toString that calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPrepaidBillsResponse {
    @ItemType(BriefBillDTO.class)
    public List<BriefBillDTO> bills;
    /**
     * totalNum is set on its own and is not derived from bills, and nothing here keeps it equal to
     * bills.size().
     */
    public Integer totalNum;

    public ListPrepaidBillsResponse() {
    }

    public List<BriefBillDTO> getBills() {
        return bills;
    }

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
        return StringHelper.toJsonString(this);
    }
}
