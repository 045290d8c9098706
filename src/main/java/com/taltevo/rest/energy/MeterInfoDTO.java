/*
 * Carries a detailed view of one meter. It has the same identity, category and reading fields as
 * MeterDTO, plus the latest readings, a status code, a brief last consumption, two extra fields,
 * and three lists linking the meter to addresses, plans and child meters. The child list holds
 * MeterDTO rather than MeterInfoDTO, so nesting stops after one level: children carry no status,
 * plans or children of their own. Lists are stored and returned by reference, so a caller that
 * edits a list obtained from a getter edits this object.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class MeterInfoDTO {
    public Long id;
    public String meterNumber;
    public String name;
    /**
     * There are three category levels, each an id with a name that is stored, not derived from the
     * id.
     */
    public Long meterCategoryId;
    public String meterCategoryName;
    public Long secondMeterCategoryId;
    public String secondMeterCategoryName;
    public Long thirdMeterCategoryId;
    public String thirdMeterCategoryName;
    /**
     * The reading figures are BigDecimal. Compare them with compareTo, since equals also checks
     * scale.
     */
    public BigDecimal previousReading;
    public BigDecimal startReading;
    public BigDecimal rate;
    public BigDecimal maxReading;
    /**
     * lastReading and lastRateReading exist here but not in MeterDTO, so copying a MeterInfoDTO
     * into a MeterDTO drops them.
     */
    public BigDecimal lastReading;
    public BigDecimal lastRateReading;

    public Byte autoFlag;

    /**
     * Holds a MeterStatus code (0, 2 or 3). MeterStatus.fromCode turns it into the enum and
     * returns null for any other value or for null.
     */
    public Byte status;

    /**
     * A single nested object rather than a list, and null until it is set.
     */
    public ConsumptionBriefDTO lastConsumption;

    /**1自用表计2公摊表计3总分表计*/
    public Byte meterUseType;

    /**0其它 1水能耗 2电能耗*/
    public Byte meterType;

    /**
     * A Byte flag that is null when unset. PlanInfoDTO has a field with the same name.
     */
    public Byte showModifyPromptFlag;

    /**
     * This is set separately from previousReading, and nothing in this class keeps the two
     * consistent.
     */
    public Long previousReadingLogId;

    /**
     * The ItemType annotation names the list's element class, which the List generic type loses at
     * runtime through erasure.
     */
    @ItemType(MeterAddressDTO.class)
    public List<MeterAddressDTO> relatedAddress;

    @ItemType(PlanInfoDTO.class)
    public List<PlanInfoDTO> relatedPlans;

    /**
     * The children are MeterDTO, so each child lacks status, last readings and nested lists.
     */
    @ItemType(MeterDTO.class)
    public List<MeterDTO> childMeters;

    /**
     * Getters return the stored field itself, and setters keep the object passed in, lists
     * included, without copying.
     */
    public Byte getAutoFlag() {
        return autoFlag;
    }

    public List<MeterDTO> getChildMeters() {
        return childMeters;
    }

    public Long getId() {
        return id;
    }

    public ConsumptionBriefDTO getLastConsumption() {
        return lastConsumption;
    }

    public BigDecimal getLastRateReading() {
        return lastRateReading;
    }

    public BigDecimal getLastReading() {
        return lastReading;
    }

    public BigDecimal getMaxReading() {
        return maxReading;
    }

    public Long getMeterCategoryId() {
        return meterCategoryId;
    }

    public String getMeterCategoryName() {
        return meterCategoryName;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Byte getMeterUseType() {
        return meterUseType;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPreviousReading() {
        return previousReading;
    }

    public Long getPreviousReadingLogId() {
        return previousReadingLogId;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public List<MeterAddressDTO> getRelatedAddress() {
        return relatedAddress;
    }

    public List<PlanInfoDTO> getRelatedPlans() {
        return relatedPlans;
    }

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public String getSecondMeterCategoryName() {
        return secondMeterCategoryName;
    }

    public Byte getShowModifyPromptFlag() {
        return showModifyPromptFlag;
    }

    public BigDecimal getStartReading() {
        return startReading;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public String getThirdMeterCategoryName() {
        return thirdMeterCategoryName;
    }

    public void setAutoFlag(Byte autoFlag) {
        this.autoFlag = autoFlag;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public void setChildMeters(List<MeterDTO> childMeters) {
        this.childMeters = childMeters;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastConsumption(ConsumptionBriefDTO lastConsumption) {
        this.lastConsumption = lastConsumption;
    }

    public void setLastRateReading(BigDecimal lastRateReading) {
        this.lastRateReading = lastRateReading;
    }

    public void setLastReading(BigDecimal lastReading) {
        this.lastReading = lastReading;
    }

    public void setMaxReading(BigDecimal maxReading) {
        this.maxReading = maxReading;
    }

    public void setMeterCategoryId(Long meterCategoryId) {
        this.meterCategoryId = meterCategoryId;
    }

    public void setMeterCategoryName(String meterCategoryName) {
        this.meterCategoryName = meterCategoryName;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setMeterUseType(Byte meterUseType) {
        this.meterUseType = meterUseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviousReading(BigDecimal previousReading) {
        this.previousReading = previousReading;
    }

    public void setPreviousReadingLogId(Long previousReadingLogId) {
        this.previousReadingLogId = previousReadingLogId;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setRelatedAddress(List<MeterAddressDTO> relatedAddress) {
        this.relatedAddress = relatedAddress;
    }

    public void setRelatedPlans(List<PlanInfoDTO> relatedPlans) {
        this.relatedPlans = relatedPlans;
    }

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setSecondMeterCategoryName(String secondMeterCategoryName) {
        this.secondMeterCategoryName = secondMeterCategoryName;
    }

    public void setShowModifyPromptFlag(Byte showModifyPromptFlag) {
        this.showModifyPromptFlag = showModifyPromptFlag;
    }

    public void setStartReading(BigDecimal startReading) {
        this.startReading = startReading;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setThirdMeterCategoryId(Long thirdMeterCategoryId) {
        this.thirdMeterCategoryId = thirdMeterCategoryId;
    }

    public void setThirdMeterCategoryName(String thirdMeterCategoryName) {
        this.thirdMeterCategoryName = thirdMeterCategoryName;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString for the whole object, nested lists included.
        return StringHelper.toJsonString(this);
    }
}
