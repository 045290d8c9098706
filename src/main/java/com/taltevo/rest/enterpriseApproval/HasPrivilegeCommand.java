/*
 * Carries the organization and app ids for a privilege check. Both are marked NotNull, so bean
 * validation, when it runs, rejects a command lacking either.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class HasPrivilegeCommand {

    @NotNull
    public Long organizationId;

    @NotNull
    public Long appId;

    public HasPrivilegeCommand() {
    }

    public Long getAppId() {
        return appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    // approvalIds is accepted but not stored
    public HasPrivilegeCommand(Long organizationId, List<Long> approvalIds, Long appId) {
        this.organizationId = organizationId;
        this.appId = appId;
    }
}
