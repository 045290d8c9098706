/*
 * Wraps a list of DepositDeductionDetailDTO entries. The setter stores the list reference and the
 * getter returns it unchanged, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDepositDeductionDetailResponse {

    public List<DepositDeductionDetailDTO> deductionDetailDTOs;

    public List<DepositDeductionDetailDTO> getDeductionDetailDTOs() {
        return deductionDetailDTOs;
    }

    public void setDeductionDetailDTOs(List<DepositDeductionDetailDTO> deductionDetailDTOs) {
        this.deductionDetailDTOs = deductionDetailDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
