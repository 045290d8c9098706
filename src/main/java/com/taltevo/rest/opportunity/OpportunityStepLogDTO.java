/*
 * Records one change of an opportunity's step: step and probability log strings, the expected deal
 * date, a running day count, when and by whom the change was made, and the opportunity, namespace
 * and owner it belongs to. ListOpportunityStepLogsRestResponse returns lists of it. toString
 * renders it as JSON through StringHelper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class OpportunityStepLogDTO {
    public Long id;
    public String stepLog;
    public String probabilityLog;
    /**
     * Expected deal date kept as a String, unlike changeDate, which is a Timestamp. Its format is
     * therefore set by whoever fills it.
     */
    public String expectDealDate;
    /**
     * Boxed Long that stays null until set, so code unboxing it must check for null first.
     */
    public Long runningDays;
    /**
     * java.sql.Timestamp is mutable, and the getter returns this same instance, so changing it
     * through the getter alters the DTO.
     */
    public Timestamp changeDate;
    /**
     * Operator name is set separately from operatorUid, and this class does not cross-check the
     * two.
     */
    public String operatorName;
    public Long operatorUid;
    public Long opportunityId;
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;

    public Timestamp getChangeDate() {
        return changeDate;
    }

    public String getExpectDealDate() {
        return expectDealDate;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getProbabilityLog() {
        return probabilityLog;
    }

    public Long getRunningDays() {
        return runningDays;
    }

    public String getStepLog() {
        return stepLog;
    }

    public void setChangeDate(Timestamp changeDate) {
        this.changeDate = changeDate;
    }

    public void setExpectDealDate(String expectDealDate) {
        this.expectDealDate = expectDealDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setProbabilityLog(String probabilityLog) {
        this.probabilityLog = probabilityLog;
    }

    public void setRunningDays(Long runningDays) {
        this.runningDays = runningDays;
    }

    public void setStepLog(String stepLog) {
        this.stepLog = stepLog;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
