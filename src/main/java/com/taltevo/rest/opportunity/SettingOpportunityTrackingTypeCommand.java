/*
 * Request to save the tracking-type settings for one namespace and owner. The types list carries
 * OpportunityTrackingTypeDTO entries, each with its own id, name, order and mandatory flag. The
 * scope fields appear both here and on each entry, and nothing in these classes makes the two
 * agree.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * @description: 商机配置保存对象
 **/
public class SettingOpportunityTrackingTypeCommand {

    /**
     * 所属域空间id
     */
    public Integer namespaceId;

    /**
     * 所属组织id
     */
    public Long ownerId;

    /**
     * 所属组织类型
     */
    public String ownerType;


    /**
     * 商机跟进配置
     */
    public List<OpportunityTrackingTypeDTO> types;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Returns the caller-held list reference, which may be null or empty, and no copy is made.
     */
    public List<OpportunityTrackingTypeDTO> getTypes() {
        return types;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTypes(List<OpportunityTrackingTypeDTO> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
