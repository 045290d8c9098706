/*
 * Holds one early-warning entry: a date string, a contract count and the ids of the contracts
 * involved, with public fields, accessors, and JSON rendering through StringHelper.
 */
package com.taltevo.rest.contract.statistic;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 合同预警
 * {@link ListContractEarlyWarningResponse}
 */
public class ContractEarlyWarningDTO {

    /**
     * 日期
     */
    public String dateStr;

    /**
     * 合同数量
     */
    public Integer contractCount;

    /**
     * 合同ID
     */
    public List<Long> contractIds;

    public ContractEarlyWarningDTO() {
    }

    /**
     * Count and id list are stored independently, so nothing here keeps contractCount equal to
     * contractIds.size().
     */
    public Integer getContractCount() {
        return contractCount;
    }

    public List<Long> getContractIds() {
        return contractIds;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setContractCount(Integer contractCount) {
        this.contractCount = contractCount;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * object.
     */
    public void setContractIds(List<Long> contractIds) {
        this.contractIds = contractIds;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
