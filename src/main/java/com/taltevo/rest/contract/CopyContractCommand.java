/*
 * Request for copying a contract, naming the source contract along with its charge category, that
 * category's community, the owning organization and the namespace. All five fields are @NotNull,
 * so a validated request carries each of them.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>复制合同</p>
 */
public class CopyContractCommand {
	//合同id
    @NotNull
    public Long contractId;
    //账单左上角的类型id
	@NotNull
	public Long categoryId;
	//账单左上角的类型对应的园区id
	@NotNull
    public Long communityId;
    //合同对应的组织id
    @NotNull
    public Long orgId;
    /**
     * namespaceId is required like the ids above, so a request without it fails validation.
     */
    @NotNull
    public Integer namespaceId;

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
    
    /**
     * A JSON toString through StringHelper lets logs show which contract was copied.
     */
    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
