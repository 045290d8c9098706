/*
 * Small payload naming one contract by id and number together with its organization, namespace,
 * category and community ids; ChargeSettledFormContractDTO holds it as businessData. All fields
 * are boxed and start null, the getters and setters give the same access as the public fields, and
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

public class ContractFormV2BusinessDataDTO {

    public Long contractId;
    public Long organizationId;
    /**
     * String number kept beside the numeric contractId; nothing here checks that both refer to the
     * same contract.
     */
    public String contractNumber;
    public Integer namespaceId;
    public Long categoryId;
    public Long communityId;

    public ContractFormV2BusinessDataDTO() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
