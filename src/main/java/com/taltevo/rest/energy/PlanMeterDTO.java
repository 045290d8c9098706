/*
 * Describes one meter as an entry of a plan: its own id, the meterId it points to, the meter's
 * number and name, three category levels, the type codes, and a defaultOrder. PlanDetailDTO holds
 * a list of these. Some field names differ from MeterDTO, such as meterName rather than name, so
 * copying between the two classes must map those fields by hand.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class PlanMeterDTO {
    public Long id;
    /**
     * This is kept apart from id. Each is set on its own, and nothing here checks one against the
     * other.
     */
    public Long meterId;
    public String meterNumber;
    public String meterName;
    /**
     * There are three category levels as id and name pairs. The names are plain stored values and
     * do not follow changes to the ids.
     */
    public Long meterCategoryId;
    public String meterCategoryName;
    public Long secondMeterCategoryId;
    public String secondMeterCategoryName;
    public Long thirdMeterCategoryId;
    public String thirdMeterCategoryName;
    /**1自用表计2公摊表计3总分表计*/
    public Byte meterUseType;
    /**0其它 1水能耗 2电能耗*/
    public Byte meterType;
    /**
     * This is boxed and nullable. A comparator that unboxes it, such as Comparator.comparingInt,
     * throws NullPointerException on an unset value, so nulls need explicit handling such as
     * Comparator.nullsLast.
     */
    public Integer defaultOrder;

    public Integer getDefaultOrder() {
        return defaultOrder;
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

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public String getSecondMeterCategoryName() {
        return secondMeterCategoryName;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public String getThirdMeterCategoryName() {
        return thirdMeterCategoryName;
    }

    /**
     * The accessors read and write the public fields directly, without any checks.
     */
    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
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

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setSecondMeterCategoryName(String secondMeterCategoryName) {
        this.secondMeterCategoryName = secondMeterCategoryName;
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
