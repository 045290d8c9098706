/*
 * Request for checking whether a change to an existing contract is allowed, where parentId names
 * the contract being changed. The ids for community, category, organization, namespace and parent
 * contract are @NotNull. The change type and its option value are optional.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>communityId: 园区id</li>
 * <li>categoryId: 合同账单左上角类型</li>
 * <li>orgId: 企业客户id</li>
 * <li>namespaceId: 域空间</li>
 * <li>parentId: 原合同id</li>
 * <li>contractChangeType: 变更类型(1:整体变更;2:增减项;3:换房源)</li>
 * <li>contractChangeData: 变更类型的选项</li>
 * </ul>
 */
public class CheckPossibleContractChangeCommand {
    @NotNull
    public Long communityId;
    @NotNull
    public Long categoryId;
    @NotNull
    public Long orgId;
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long parentId;
    
    /**
     * The byte codes 1, 2 and 3 match ContractChangeType, so ContractChangeType.fromStatus can
     * resolve this value; for example 3 gives CHANGEAPARTMENTS. Null or any other value, such as
     * 4, gives null, so callers must handle that case.
     */
    public Byte  contractChangeType;

    /**
     * Holds the option chosen for the change type as a Long with no constraint, so it may be null.
     */
    public Long  contractChangeData;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractChangeData() {
        return contractChangeData;
    }

    public Byte getContractChangeType() {
        return contractChangeType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractChangeData(Long contractChangeData) {
        this.contractChangeData = contractChangeData;
    }

    public void setContractChangeType(Byte contractChangeType) {
        this.contractChangeType = contractChangeType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
    
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
