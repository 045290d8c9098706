/*
 * Bundles the input for creating a meter: scope ids, naming, numeric settings, a three-level
 * category chain, child meter ids and asset entries. All fields are public, nullable wrappers with
 * plain accessors, so the class enforces no required field or value range and callers must check
 * these themselves. toString returns StringHelper.toJsonString of the object.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class CreateMeterCommand {
    public Integer namespaceId;
    public String name;
    public String meterNumber;
    /**
     * BigDecimal keeps the rate as an exact decimal, so a value such as 1.5 is not rounded as a
     * double would be.
     */
    public BigDecimal rate;
    /**
     * meterType, meterUseType and autoFlag are raw Byte codes; no enum in this class constrains
     * them, so any byte, or null, is accepted.
     */
    public Byte meterType;
    public Long organizationId;
    public Long communityId;
    public Byte meterUseType;
    
    /**
     * The three category ids are held independently; nothing here checks that the second and third
     * belong under the first.
     */
    public Long meterCategoryId;
    public Long secondMeterCategoryId;
    public Long thirdMeterCategoryId;
    
    public Byte autoFlag;
    /**
     * Start and max readings are separate values with no check that the start lies at or below the
     * max.
     */
    public BigDecimal startReading;
    public BigDecimal maxReading;
    
    /**
     * Holds ids of other meters; duplicates, null entries or an empty list pass through unchanged.
     */
    public List<Long> childMeterIds;
    /**
     * The ItemType annotation is given MeterAsset.class, the same type as the list's elements.
     */
    @ItemType(MeterAsset.class)
    public List<MeterAsset> assets;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getName() {
        return name;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getMeterUseType() {
        return meterUseType;
    }

    public Long getMeterCategoryId() {
        return meterCategoryId;
    }

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public Byte getAutoFlag() {
        return autoFlag;
    }

    public BigDecimal getStartReading() {
        return startReading;
    }

    public BigDecimal getMaxReading() {
        return maxReading;
    }

    public List<Long> getChildMeterIds() {
        return childMeterIds;
    }

    public List<MeterAsset> getAssets() {
        return assets;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterUseType(Byte meterUseType) {
        this.meterUseType = meterUseType;
    }

    public void setMeterCategoryId(Long meterCategoryId) {
        this.meterCategoryId = meterCategoryId;
    }

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setThirdMeterCategoryId(Long thirdMeterCategoryId) {
        this.thirdMeterCategoryId = thirdMeterCategoryId;
    }

    public void setAutoFlag(Byte autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setStartReading(BigDecimal startReading) {
        this.startReading = startReading;
    }

    public void setMaxReading(BigDecimal maxReading) {
        this.maxReading = maxReading;
    }

    public void setChildMeterIds(List<Long> childMeterIds) {
        this.childMeterIds = childMeterIds;
    }

    public void setAssets(List<MeterAsset> assets) {
        this.assets = assets;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
