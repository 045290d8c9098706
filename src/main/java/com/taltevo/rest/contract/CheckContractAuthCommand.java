/*
 * Request for checking contract permission within a community, charge category and organization,
 * optionally narrowed by a contract type byte. communityId, categoryId and orgId are required
 * under Bean Validation.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckContractAuthCommand {
    @NotNull
    public Long communityId;
    @NotNull
    public Long categoryId;//类型为合同下面园区的类型
    @NotNull
    public Long orgId;
    public Integer namespaceId;
    //合同类型
    public Byte contractType;// CustomerType

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getContractType() {
        return contractType;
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

    public void setContractType(Byte contractType) {
        this.contractType = contractType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
    
	/**
	 * Serialized to JSON through StringHelper, so a logged command shows its fields.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
