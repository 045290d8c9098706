/*
 * Request carrying two lists of Long ids, one of user ids and one of organization ids, with plain
 * accessors.
 */
package com.taltevo.rest.openapi;

import java.util.List;

/**
 * <ul>
 * <li>userIds : 用户id列表</li>
 * <li>orgIds : 组织id列表</li>
 * </ul>
 */
public class OrganizationCommunityInfoByUidsAndOrgIdsCommand {
    /**
     * The setter stores the caller's list itself, so later changes to that list show through;
     * either list may be null or empty.
     */
    public List<Long> userIds;

    public List<Long> orgIds;

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
