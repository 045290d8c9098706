/*
 * Request parameters for fetching auth form info: a form type code, a module id and a module type,
 * plus an optional namespace.
 */
package com.taltevo.rest.community.admin.user_auth;

import javax.validation.constraints.NotNull;

public class GetUserAuthFormInfoCommand {
    @NotNull
    public Byte authFormType;

    @NotNull
    public Long moduleId;

    @NotNull
    public String moduleType;

    /**
     * This field has no constraint, so a validated command may still carry a null namespace.
     */
    public Integer namespaceId;

    public GetUserAuthFormInfoCommand() {
    }

    public Byte getAuthFormType() {
        return authFormType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAuthFormType(Byte authFormType) {
        this.authFormType = authFormType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
