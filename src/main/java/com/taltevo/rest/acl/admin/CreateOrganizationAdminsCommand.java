/*
 * Batches several single-admin commands under one organization id. The setter keeps the given list
 * itself, not a copy, and each element also carries its own organizationId field.
 */
package com.taltevo.rest.acl.admin;

import java.util.List;

/**
 * Parameters of the create organization admins request.
 */
public class CreateOrganizationAdminsCommand {
    public Long organizationId;
    public List<CreateOrganizationAdminCommand> commands;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<CreateOrganizationAdminCommand> getCommands() {
        return commands;
    }

    public void setCommands(List<CreateOrganizationAdminCommand> commands) {
        this.commands = commands;
    }
}
