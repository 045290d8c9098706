/*
 * Carries the full form of one adjustment rule as it applies under a contract. Besides the
 * scheme-level rule fields, it holds the id of the contract's in-effect adjustment row, start and
 * expiry times, a period expression, a change type, a remark and the list of addresses it covers.
 * It is a plain holder with public fields and pass-through accessors. None of its codes or times
 * are checked against each other, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ChargingSchemeItemAdjustDetailDTO {
    public Long id;
    public Long chargingSchemeId;              //计费方案id
    public Long chargingItemId;                //费项id
    /**
     * This links the row to a contract-level adjustment record, while chargingSchemeId links it to
     * the scheme; either may be null, because nothing here requires them.
     */
    public Long contractChargingItemAdjustId;  //合同下生效的收费项调整表id
    public Byte adjustType;                    //调整类型 1 立减 2 分期（期数递增）
    public String adjustLogicName;             //调整英文名
    public String adjustDisplayName;           //调整中文名
    public BigDecimal changeRange;             //调整幅度,变化幅度计算方式为按金额的传负数，为按比例的要传百分比
    /**
     * This is stored as a raw Long rather than a Timestamp, so the unit comes from whoever sets
     * it, and nothing here checks that it comes before changeExpiredTime.
     */
    public Long changeStartTime;               //生效时间
    /**
     * Like changeStartTime, this is a bare Long with no ordering check, so an expiry earlier than
     * the start is stored as given.
     */
    public Long changeExpiredTime;             //失效时间
    public Integer changePeriod;               //调整周期
    public Byte periodUnit;                    //周期单位：1 天/2 周/3 月/4 年
    /**
     * This text is kept alongside changePeriod and periodUnit, but nothing here derives one from
     * the other, so they can disagree.
     */
    public String periodExpression;
    public Byte adjustPreciseMethod;           //精度方式: 1 舍去 2 四舍五入
    public Byte adjustPrecisionType;           //0 无精度 1 精度截位
    public Byte adjustPrecision;               //精度
    public Byte changeMethod;                  //调整幅度计算方式：1 按金额 2 按比例
    public String uniqueKey;
    /**
     * The codes are only documented, not enforced, so any Byte, including null, is accepted and
     * stored as given.
     */
    public Byte changeType;                    //1 临时方案或者补充协议新增 2 临时方案或者补充协议修改 3 临时方案撤销，特指本次修改了参数
    public String remark;

    /**
     * The annotation names BuildingApartmentDTO as the element class of the list, because the
     * generic type is erased at run time.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;      //适用地址

    /**
     * Every field, including apartments, starts null, so readers see an empty address list and a
     * missing one as different states.
     */
    public ChargingSchemeItemAdjustDetailDTO() {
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

    /**
     * This returns the stored list reference, so a caller that modifies it changes this object.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getChangeExpiredTime() {
        return changeExpiredTime;
    }

    public Byte getChangeMethod() {
        return changeMethod;
    }

    public Integer getChangePeriod() {
        return changePeriod;
    }

    public BigDecimal getChangeRange() {
        return changeRange;
    }

    public Long getChangeStartTime() {
        return changeStartTime;
    }

    public Byte getChangeType() {
        return changeType;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getContractChargingItemAdjustId() {
        return contractChargingItemAdjustId;
    }

    public Long getId() {
        return id;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public String getRemark() {
        return remark;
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

    /**
     * This keeps the caller's list without copying it, so later edits by the caller show up here.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setChangeExpiredTime(Long changeExpiredTime) {
        this.changeExpiredTime = changeExpiredTime;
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

    public void setChangeStartTime(Long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public void setChangeType(Byte changeType) {
        this.changeType = changeType;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setContractChargingItemAdjustId(Long contractChargingItemAdjustId) {
        this.contractChargingItemAdjustId = contractChargingItemAdjustId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * This delegates to StringHelper.toJsonString, which receives the whole object, including the
     * apartments list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
