/*
 * Request naming one contract, together with its organization, community, namespace and category,
 * for which payment expectancies are to be generated. All five fields carry @NotNull. The
 * annotations only take effect when a Bean Validation validator checks the object, which then
 * reports each missing id. toString gives a JSON view.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GeneratePaymentExpectanciesCommand {
	@NotNull
	public Long orgId;
	@NotNull
	public Long communityId;
	@NotNull
	public Integer namespaceId;
	@NotNull
	public Long contractId;
	/**
	 * categoryId is required alongside contractId, so the contract alone does not identify the
	 * request scope.
	 */
	@NotNull
	public Long categoryId;
	

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getContractId() {
		return contractId;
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

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
	
}
