/*
 * Request parameters for syncing contracts: namespace, community, organization and category ids,
 * all marked @NotNull, plus an optional allSyncFlag byte; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SyncContractsFromThirdPartCommand {
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long communityId;
    @NotNull
    public Long orgId;
    @NotNull
    public Long categoryId;
    /**
     * Has no constraint, so null is allowed here; its byte values carry no meaning inside this
     * class.
     */
    public Byte allSyncFlag;

    public SyncContractsFromThirdPartCommand() {
    }

    public Byte getAllSyncFlag() {
        return allSyncFlag;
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

    public void setAllSyncFlag(Byte allSyncFlag) {
        this.allSyncFlag = allSyncFlag;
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
