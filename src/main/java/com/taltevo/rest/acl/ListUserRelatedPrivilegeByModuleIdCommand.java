package com.taltevo.rest.acl;

/**
 * Parameters of the list user related privilege by module id request.
 */
public class ListUserRelatedPrivilegeByModuleIdCommand {
    /**
     * Both ids are boxed Longs, so either can be left null; the fields are public alongside the
     * accessors.
     */
    public Long moduleId;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
