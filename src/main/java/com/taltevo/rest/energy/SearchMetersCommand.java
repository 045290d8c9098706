/*
 * Request filter for a paged meter search. Paging fields pick the slice; namespace, community,
 * organization, building, address and floor ids narrow the place; three category-id lists, use
 * type, meter type, status and a keyword narrow the meters themselves. Every field is a nullable
 * wrapper or list with no default. The list getters and setters hand over the same list object, so
 * edits through either reference are seen by both.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchMetersCommand {

    /**
     * Anchor-based paging: pageAnchor marks where to continue and pageSize how many to return;
     * neither is checked here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Integer namespaceId;

    /**
     * Location ids are independent fields; nothing here checks that a floor belongs to the given
     * building or community.
     */
    public Long communityId;
    public Long organizationId;
    public Long buildingId;
    public Long addressId;
    public Long floorId;

    /**
     * ItemType names the element class, which Java's erased List<Long> does not keep at runtime.
     */
    @ItemType(Long.class)
    public List<Long> meterCategoryIds;

    @ItemType(Long.class)
    public List<Long> secondMeterCategoryIds;

    @ItemType(Long.class)
    public List<Long> thirdMeterCategoryIds;

    // 用途类型
    public Byte meterUseType;

    // 表计类型
    public Byte meterType;

    // 状态
    public Byte status;

    /**
     * Keyword is stored as given, including empty or whitespace-only text.
     */
    public String keyword;

    /**
     * Byte flag with no values defined in this class; stored as given.
     */
    public Byte checkPrivilegeFlag;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Byte getCheckPrivilegeFlag() {
        return checkPrivilegeFlag;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFloorId() {
        return floorId;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null as well as empty.
     */
    public List<Long> getMeterCategoryIds() {
        return meterCategoryIds;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Byte getMeterUseType() {
        return meterUseType;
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

    public Byte getStatus() {
        return status;
    }

    public List<Long> getThirdMeterCategoryIds() {
        return thirdMeterCategoryIds;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCheckPrivilegeFlag(Byte checkPrivilegeFlag) {
        this.checkPrivilegeFlag = checkPrivilegeFlag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Keeps the caller's list object, so later changes to that list also change this command.
     */
    public void setMeterCategoryIds(List<Long> meterCategoryIds) {
        this.meterCategoryIds = meterCategoryIds;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setMeterUseType(Byte meterUseType) {
        this.meterUseType = meterUseType;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setThirdMeterCategoryIds(List<Long> thirdMeterCategoryIds) {
        this.thirdMeterCategoryIds = thirdMeterCategoryIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
