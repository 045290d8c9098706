/*
 * Request asking whether the caller is a welfare administrator for a given organization and app;
 * it carries both ids and renders them as JSON in toString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>organizationId: 组织id</li>
 * <li>appId: 应用id</li>
 * </ul>
 */
public class WelfareIsAdminCommand {
    public Long organizationId;
    public Long appId;

    public WelfareIsAdminCommand() {}
    
    /**
     * Takes the ids in organizationId, appId order; swapping them would pass without error, since
     * both are Long.
     */
    public WelfareIsAdminCommand(Long organizationId, Long appId) {
        this.organizationId = organizationId;
        this.appId = appId;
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
    
    
}
