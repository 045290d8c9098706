/*
 * Command carrying namespace, category, community and org ids to ask for the status of mirror
 * approval flows. Every field is boxed, unconstrained and starts null, and toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

public class GetContractMirrorApprovalFlowsStatusCommand {

    public Integer namespaceId;
    public Long categoryId;
    public Long communityId;
    public Long orgId;

    public GetContractMirrorApprovalFlowsStatusCommand() {
    }


    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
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
