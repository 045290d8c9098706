/*
 * Request to change the automatic-reading setting of several meters at once, scoped by namespace,
 * organization and community. All fields are public and nullable, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>
 * organizationId: 企业id
 * <li> communityId: 小区id
 * <li> autoFlag: 是否自动抄表 0: 不自动，1: 自动
 * </ul>
 */
public class BatchUpdateMetersCommand {

    /**
     * autoFlag uses the same 0 and 1 codes as AutoFlag. AutoFlag.fromCode can turn it into NO or
     * YES, and it returns null for any other value.
     */
    public Byte autoFlag;

    public Long communityId;
    /**
     * meterIds lists the meters to update; this class passes an empty or null list on without
     * checking it.
     */
    public List<Long> meterIds;
    public Integer namespaceId;
    public Long organizationId;
    public Byte getAutoFlag() {
        return autoFlag;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public List<Long> getMeterIds() {
        return meterIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAutoFlag(Byte autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterIds(List<Long> meterIds) {
        this.meterIds = meterIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
