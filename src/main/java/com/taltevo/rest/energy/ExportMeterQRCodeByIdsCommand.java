/*
 * Holds the scope, a meter id string and a file path for an export request, all as public fields
 * with accessors; toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ExportMeterQRCodeByIdsCommand {
    
    public Integer namespaceId;
    public Long organizationId;
    public Long communityId;
    
    /**
     * Held as one String rather than a list; this class does not split or parse it.
     */
    public String meterIds;
    
    public String getFilePath() {
        return filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    /**
     * Declared after its own accessors; field order in the source does not affect how they work.
     */
    public String filePath;
    
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public Long getOrganizationId() {
        return organizationId;
    }
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    public Long getCommunityId() {
        return communityId;
    }
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
    public String getMeterIds() {
        return meterIds;
    }
    public void setMeterIds(String meterIds) {
        this.meterIds = meterIds;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
