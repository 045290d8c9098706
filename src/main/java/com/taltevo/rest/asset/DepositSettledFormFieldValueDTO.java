/*
 * Wraps a single list of deduction-scheme objects in a form value object, with a getter, a setter
 * and toString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 申请单对应的DepositSettled formv
 */
public class DepositSettledFormFieldValueDTO {

    /**
     * Holds AssetDepositDeductionSchemeDTO elements; the list is stored and returned by reference
     * and may be null.
     */
    public List<AssetDepositDeductionSchemeDTO> depositApprovalInfoDTOList;

    public List<AssetDepositDeductionSchemeDTO> getDepositApprovalInfoDTOList() {
        return depositApprovalInfoDTOList;
    }

    public void setDepositApprovalInfoDTOList(List<AssetDepositDeductionSchemeDTO> depositApprovalInfoDTOList) {
        this.depositApprovalInfoDTOList = depositApprovalInfoDTOList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
