/*
 * Holds the inputs of a duration query as public fields with matching getters and setters that
 * store and return each value unchanged.
 */
package com.taltevo.rest.contract;

/**
 * Parameters of the get duration param request.
 */
public class GetDurationParamCommand {
    /**
     * A Long, not a date type, so callers must agree on its unit; it is null until set, as are all
     * fields here.
     */
    public Long endTimeByDay;
    public Long categoryId;
    public Long communityId;
    public Long contractId;
    public Integer namespaceId;

    public Long getEndTimeByDay() {
        return endTimeByDay;
    }

    public void setEndTimeByDay(Long endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
