/*
 * Holds the inputs for listing meters filtered by use type, one page at a time, and renders itself
 * as JSON in toString. Every field is nullable and unchecked here, so an absent or empty use-type
 * list is passed through unchanged.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMetersByUseTypeCommand {

    public Long organizationId;
    public Long communityId;
    public Integer namespaceId;
    /**
     * Use types are byte codes, the same element type as meterUseTypes on
     * ListConsumptionDataCommand; the list is kept by reference.
     */
    public List<Byte> meterUseTypes;
    /**
     * Boxed paging fields; a null anchor or size is left as null by this class.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getCommunityId() {
        return communityId;
    }

    public List<Byte> getMeterUseTypes() {
        return meterUseTypes;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterUseTypes(List<Byte> meterUseTypes) {
        this.meterUseTypes = meterUseTypes;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
