/*
 * Returns early-warning results as a list of per-date entries, together with a paging anchor and a
 * total of expired contracts. All three fields are public and settable separately, and toString
 * serialises the whole response through StringHelper.
 */
package com.taltevo.rest.contract.statistic;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 合同预警信息列表
 * {@link ContractEarlyWarningDTO}
 */
public class ListContractEarlyWarningResponse {

    /**
     * 预警结果列表
     */
    public List<ContractEarlyWarningDTO> resultList;

    /**
     * 分页锚点
     */
    public Long nextPageAnchor;

    /**
     * 已经过期的合同数量
     */
    public Long expiredContractCount;

    public ListContractEarlyWarningResponse() {
    }

    /**
     * Uses a Long, whereas each entry's contractCount is an Integer; the two totals are set on
     * their own and never reconciled here.
     */
    public Long getExpiredContractCount() {
        return expiredContractCount;
    }

    /**
     * Opaque to this class; it only stores whatever value the producer sets, and it stays null
     * unless set.
     */
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ContractEarlyWarningDTO> getResultList() {
        return resultList;
    }

    public void setExpiredContractCount(Long expiredContractCount) {
        this.expiredContractCount = expiredContractCount;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    /**
     * Assigns the caller's list directly with no copy and no null check, so a null list is kept as
     * null.
     */
    public void setResultList(List<ContractEarlyWarningDTO> resultList) {
        this.resultList = resultList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
