/*
 * Collects the filters for a meter search: a namespace and a community, plus lists of building
 * ids, category ids, status codes, meter type codes and use type codes. The class only stores and
 * exposes these values; nothing here decides how an empty or null list is treated.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryMetersByMultiConditionsCommand {
   public Integer namespaceId;
   public Long communityId;
   public List<Long> buildingIds;
   public List<Long> meterCategoryIds;
   /**
    * The codes follow MeterStatus, MeterType and MeterUseType. The lists hold Byte, so
    * contains((byte) 2) matches, while contains(2) boxes an Integer and never matches.
    */
   public List<Byte> status;
   public List<Byte> meterTypes;
   public List<Byte> meterUseTypes;

    public List<Long> getBuildingIds() {
        return buildingIds;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public List<Long> getMeterCategoryIds() {
        return meterCategoryIds;
    }

    public List<Byte> getMeterTypes() {
        return meterTypes;
    }

    public List<Byte> getMeterUseTypes() {
        return meterUseTypes;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Byte> getStatus() {
        return status;
    }

    /**
     * Setters keep the caller's list reference without copying it.
     */
    public void setBuildingIds(List<Long> buildingIds) {
        this.buildingIds = buildingIds;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterCategoryIds(List<Long> meterCategoryIds) {
        this.meterCategoryIds = meterCategoryIds;
    }

    public void setMeterTypes(List<Byte> meterTypes) {
        this.meterTypes = meterTypes;
    }

    public void setMeterUseTypes(List<Byte> meterUseTypes) {
        this.meterUseTypes = meterUseTypes;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(List<Byte> status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
