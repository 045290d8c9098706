/*
 * Returns a page of deposit deduction bill items together with a total count and a Byte
 * searchFlag. These are public fields with getters and setters, and toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.DepositDeductionBillItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetContractDepositDeductionBillItemsResponse {

    public Byte searchFlag;

    @ItemType(DepositDeductionBillItemDTO.class)
    public List<DepositDeductionBillItemDTO> simpleBillItemDTOS;

    public Long totalNum;

    public Byte getSearchFlag() {
        return searchFlag;
    }

    public List<DepositDeductionBillItemDTO> getSimpleBillItemDTOS() {
        return simpleBillItemDTOS;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setSearchFlag(Byte searchFlag) {
        this.searchFlag = searchFlag;
    }

    public void setSimpleBillItemDTOS(List<DepositDeductionBillItemDTO> simpleBillItemDTOS) {
        this.simpleBillItemDTOS = simpleBillItemDTOS;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
