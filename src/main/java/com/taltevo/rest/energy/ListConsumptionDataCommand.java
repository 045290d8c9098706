/*
 * Collects the filters and paging settings for one consumption-data query and renders itself as
 * JSON in toString. Every field is a nullable boxed value or list with a plain getter and setter,
 * and the class checks no ranges, emptiness or consistency between fields.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListConsumptionDataCommand {

    /**
     * Scope identifiers; no field is required by this class, so any may arrive null.
     */
    public Long organizationId;
    public Long communityId;
    public Integer namespaceId;
    /**
     * Filter lists are stored by reference as given, so a caller changing its list after the
     * setter call changes what this command holds.
     */
    public List<Long> buildingIds;
    public List<Long> floorIds;
    public List<Long> meterCategoryIds;
    /**
     * Meter types and use types are byte codes whose meanings are not defined in this class.
     */
    public List<Byte> meterTypes;
    public List<Byte> meterUseTypes;
    /**
     * Second- and third-level category ids are kept as separate lists rather than merged into
     * meterCategoryIds.
     */
    public List<Long> secondMeterCategoryIds;
    public List<Long> thirdMeterCategoryIds;
    /**
     * Start and end days are Long values with no unit or ordering enforced here, so a start later
     * than the end is accepted as is.
     */
    public Long startConsumptionDay;
    public Long endConsumptionDay;
    /**
     * pageAnchor and pageSize are boxed, so an unset anchor or size stays null rather than
     * defaulting to 0.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public List<Long> getBuildingIds() {
        return buildingIds;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getEndConsumptionDay() {
        return endConsumptionDay;
    }

    public List<Long> getFloorIds() {
        return floorIds;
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

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Long> getSecondMeterCategoryIds() {
        return secondMeterCategoryIds;
    }

    public Long getStartConsumptionDay() {
        return startConsumptionDay;
    }

    public List<Long> getThirdMeterCategoryIds() {
        return thirdMeterCategoryIds;
    }

    public void setBuildingIds(List<Long> buildingIds) {
        this.buildingIds = buildingIds;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEndConsumptionDay(Long endConsumptionDay) {
        this.endConsumptionDay = endConsumptionDay;
    }

    public void setFloorIds(List<Long> floorIds) {
        this.floorIds = floorIds;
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

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSecondMeterCategoryIds(List<Long> secondMeterCategoryIds) {
        this.secondMeterCategoryIds = secondMeterCategoryIds;
    }

    public void setStartConsumptionDay(Long startConsumptionDay) {
        this.startConsumptionDay = startConsumptionDay;
    }

    public void setThirdMeterCategoryIds(List<Long> thirdMeterCategoryIds) {
        this.thirdMeterCategoryIds = thirdMeterCategoryIds;
    }

    /**
     * Delegates to StringHelper.toJsonString with the whole command instead of listing fields by
     * hand.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
