/*
 * Contract variables for a form: the contract's id and number, its org, namespace, category and
 * community ids, and its start and end dates as java.sql.Timestamp values. Every field is boxed,
 * public, mirrored by getters and setters and starts null; toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class FormContractVariableDTO {

    public Long contractId;
    /**
     * Named orgId, while ContractFormV2BusinessDataDTO uses organizationId, so a name-based copy
     * between the two would not carry this value.
     */
    public Long orgId;
    public String contractNumber;
    public Integer namespaceId;
    public Long categoryId;
    /**
     * Start and end are independent Timestamps; nothing here requires the end to follow the start,
     * and either may be null.
     */
    public Timestamp contractStartDate;
    public Timestamp contractEndDate;
    public Long communityId;

    public FormContractVariableDTO() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Timestamp getContractEndDate() {
        return contractEndDate;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Timestamp getContractStartDate() {
        return contractStartDate;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractEndDate(Timestamp contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStartDate(Timestamp contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns the StringHelper.toJsonString form, dates included as that helper renders them.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
