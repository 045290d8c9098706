/*
 * Describes one consumption record for a meter. It says where the meter is (community, building,
 * floor, apartment) and what it is (name, number, type, use type and up to three category levels).
 * It also holds the readings, rate and time span behind the consumption figure. Every field is a
 * nullable wrapper, BigDecimal or Timestamp with a plain getter and setter, so any subset may be
 * filled. Ids and their display names are separate fields, and nothing here keeps them consistent.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ConsumptionDTO {

    /**
     * addressId is paired with apartmentName; there is no addressName field.
     */
    public Long addressId;
    public String apartmentName;

    public Long buildingId;
    /**
     * buildingId and floorId each have a name string beside them, and setting one does not update
     * the other.
     */
    public String buildingName;
    /**
     * BigDecimal keeps sums exact: adding 0.1 ten times gives exactly 1.0, which double arithmetic
     * would not.
     */
    public BigDecimal childMeterTotalConsumption; // 父表的子表消耗量总和
    public Long communityId;
    public String communityName;
    /**
     * This class does not derive consumption from the readings and rate; it holds whatever value
     * was set.
     */
    public BigDecimal consumption; // 消耗量
    /**
     * Stored as a full Timestamp, and no truncation to the day happens in this class.
     */
    public Timestamp consumptionDay; // 消耗日期
    public BigDecimal currentReading; // 当前读数
    /**
     * endTime and startTime together bound the period the readings cover, and no order between
     * them is enforced.
     */
    public Timestamp endTime;   // 当前时间
    public Long floorId;
    public String floorName;
    /**
     * id is separate from meterId, and the two are set independently.
     */
    public Long id;

    /**
     * First of three category levels; the second and third levels follow the same id-plus-name
     * pattern.
     */
    public Long meterCategoryId;
    public String meterCategoryName;
    public Long meterId;

    public String meterName;
    /**
     * meterNumber is text, separate from the numeric meterId.
     */
    public String meterNumber;

    /**
     * meterType and meterUseType are Byte codes whose values this class does not define.
     */
    public Byte meterType;
    public Byte meterUseType;
    /**
     * previousReading and currentReading are separate snapshots that are never compared here. A
     * meter reset that leaves the current reading below the previous one is kept as set.
     */
    public BigDecimal previousReading; // 上次读数
    /**
     * rate is a nullable BigDecimal, so any code that multiplies by it must handle null.
     */
    public BigDecimal rate; // 倍率
    public String remark;

    public Long secondMeterCategoryId;
    public String secondMeterCategoryName;
    public Timestamp startTime; // 上次时间

    /**
     * thirdMeterCategoryId is the deepest category level carried by this DTO.
     */
    public Long thirdMeterCategoryId;
    public String thirdMeterCategoryName;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public BigDecimal getChildMeterTotalConsumption() {
        return childMeterTotalConsumption;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public BigDecimal getConsumption() {
        return consumption;
    }

    public Timestamp getConsumptionDay() {
        return consumptionDay;
    }

    public BigDecimal getCurrentReading() {
        return currentReading;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public Long getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public Long getId() {
        return id;
    }

    public Long getMeterCategoryId() {
        return meterCategoryId;
    }

    public String getMeterCategoryName() {
        return meterCategoryName;
    }

    public Long getMeterId() {
        return meterId;
    }

    public String getMeterName() {
        return meterName;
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

    public BigDecimal getPreviousReading() {
        return previousReading;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getRemark() {
        return remark;
    }

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public String getSecondMeterCategoryName() {
        return secondMeterCategoryName;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public String getThirdMeterCategoryName() {
        return thirdMeterCategoryName;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setChildMeterTotalConsumption(BigDecimal childMeterTotalConsumption) {
        this.childMeterTotalConsumption = childMeterTotalConsumption;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setConsumption(BigDecimal consumption) {
        this.consumption = consumption;
    }

    public void setConsumptionDay(Timestamp consumptionDay) {
        this.consumptionDay = consumptionDay;
    }

    public void setCurrentReading(BigDecimal currentReading) {
        this.currentReading = currentReading;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeterCategoryId(Long meterCategoryId) {
        this.meterCategoryId = meterCategoryId;
    }

    public void setMeterCategoryName(String meterCategoryName) {
        this.meterCategoryName = meterCategoryName;
    }

    public void setMeterId(Long meterId) {
        this.meterId = meterId;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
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

    public void setPreviousReading(BigDecimal previousReading) {
        this.previousReading = previousReading;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setSecondMeterCategoryName(String secondMeterCategoryName) {
        this.secondMeterCategoryName = secondMeterCategoryName;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setThirdMeterCategoryId(Long thirdMeterCategoryId) {
        this.thirdMeterCategoryId = thirdMeterCategoryId;
    }

    public void setThirdMeterCategoryName(String thirdMeterCategoryName) {
        this.thirdMeterCategoryName = thirdMeterCategoryName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
