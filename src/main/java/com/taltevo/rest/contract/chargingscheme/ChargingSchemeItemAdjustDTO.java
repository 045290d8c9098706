/*
 * Describes one adjustment rule attached to a charging item inside a scheme, linked by
 * chargingSchemeId and chargingItemId. The Byte fields hold small numeric codes for the adjustment
 * type, rounding, precision and period unit, and changeRange together with changeMethod sets the
 * size of the change. None of these are checked or interpreted here. Values are read and written
 * through public fields or pass-through accessors, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ChargingSchemeItemAdjustDTO {
    public Long id;
    public Long chargingSchemeId;              //计费方案id
    public Long chargingItemId;                //费项id
    public Byte adjustType;                    //调整类型 1 立减 2 分期（期数递增）
    public String adjustLogicName;             //调整英文名
    public String adjustDisplayName;           //调整中文名
    /**
     * The three precision fields are stored independently, so a caller can set adjustPrecision
     * while adjustPrecisionType is 0, and nothing here stops that combination.
     */
    public Byte adjustPreciseMethod;           //精度方式: 1 舍去 2 四舍五入
    public Byte adjustPrecisionType;           //0 无精度 1 精度截位
    public Byte adjustPrecision;               //精度
    public Byte changeMethod;                  //调整幅度计算方式：1 按金额 2 按比例
    /**
     * BigDecimal keeps the value exact. Its meaning depends on changeMethod, so the two must be
     * set together, and nothing here checks the sign of changeRange against the method.
     */
    public BigDecimal changeRange;             //调整幅度,变化幅度计算方式为按金额的传负数，为按比例的要传百分比
    /**
     * changePeriod counts in the unit held by periodUnit, and a null in either field leaves the
     * period incomplete for any reader.
     */
    public Integer changePeriod;               //调整周期
    public Byte periodUnit;                    //周期单位：1 天/2 周/3 月/4 年
    public String uniqueKey;

    /**
     * All fields start null, so an adjustment with no changeMethod or changeRange can exist until
     * a caller fills them in.
     */
    public ChargingSchemeItemAdjustDTO() {
    }

    public String getAdjustDisplayName() {
        return adjustDisplayName;
    }

    public String getAdjustLogicName() {
        return adjustLogicName;
    }

    public Byte getAdjustPreciseMethod() {
        return adjustPreciseMethod;
    }

    public Byte getAdjustPrecision() {
        return adjustPrecision;
    }

    public Byte getAdjustPrecisionType() {
        return adjustPrecisionType;
    }

    public Byte getAdjustType() {
        return adjustType;
    }

    public Byte getChangeMethod() {
        return changeMethod;
    }

    public Integer getChangePeriod() {
        return changePeriod;
    }

    /**
     * This returns the same BigDecimal reference, and because BigDecimal is immutable, callers
     * cannot alter the stored value through it.
     */
    public BigDecimal getChangeRange() {
        return changeRange;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getId() {
        return id;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setAdjustDisplayName(String adjustDisplayName) {
        this.adjustDisplayName = adjustDisplayName;
    }

    public void setAdjustLogicName(String adjustLogicName) {
        this.adjustLogicName = adjustLogicName;
    }

    public void setAdjustPreciseMethod(Byte adjustPreciseMethod) {
        this.adjustPreciseMethod = adjustPreciseMethod;
    }

    public void setAdjustPrecision(Byte adjustPrecision) {
        this.adjustPrecision = adjustPrecision;
    }

    public void setAdjustPrecisionType(Byte adjustPrecisionType) {
        this.adjustPrecisionType = adjustPrecisionType;
    }

    public void setAdjustType(Byte adjustType) {
        this.adjustType = adjustType;
    }

    public void setChangeMethod(Byte changeMethod) {
        this.changeMethod = changeMethod;
    }

    public void setChangePeriod(Integer changePeriod) {
        this.changePeriod = changePeriod;
    }

    public void setChangeRange(BigDecimal changeRange) {
        this.changeRange = changeRange;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * The text form comes from StringHelper.toJsonString applied to all fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
