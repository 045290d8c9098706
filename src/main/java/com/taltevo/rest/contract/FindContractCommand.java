/*
 * Carries the lookup values of a contract query as mutable public fields, each with a plain getter
 * and setter that read and write that same field with no checks or conversion.
 */
package com.taltevo.rest.contract;

/**
 * Parameters of the find contract request.
 */
public class FindContractCommand {
    /**
     * Every field here is a boxed type or String, so one that was never set reads as null instead
     * of zero, and callers must null-check before unboxing.
     */
    public Long id;
    public Long communityId;
    public String contractNumber;
    public Long categoryId;
    public Long partyAId;
    /**
     * Both organizationId and orgId are kept as separate fields; setting one leaves the other
     * untouched.
     */
    public Long organizationId;
    public Long orgId;
    /**
     * Integer rather than Long, unlike the id fields above.
     */
    public Integer namespaceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getPartyAId() {
        return partyAId;
    }

    public void setPartyAId(Long partyAId) {
        this.partyAId = partyAId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
