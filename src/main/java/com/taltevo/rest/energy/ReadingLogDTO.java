/*
 * Carries one meter reading record as a plain data holder. Every field is public and also
 * reachable through a matching getter and setter, so both paths read and write the same storage.
 * The class computes nothing itself: readings, differences, the meter's three category levels and
 * the operator details are all filled in by whoever builds it. Its Byte code fields can be turned
 * into enum constants by ReadingLogSourceType.fromCode and ResetMeterFlag.fromCode. Every field is
 * a wrapper type, so anything left unset reads back as null.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ReadingLogDTO {

    /**
     * Record id; stays null until a caller assigns one, since nothing here generates it.
     */
    public Long id;

    /**
     * First of three category levels, each kept as an id plus a display name; the class does not
     * check that a name matches its id, or that lower levels are set only when higher ones are.
     */
    public Long meterCategoryId;
    public String meterCategoryName;

    public Long secondMeterCategoryId;
    public String secondMeterCategoryName;

    public Long thirdMeterCategoryId;
    public String thirdMeterCategoryName;

    /**
     * Meter number is kept as text, so leading zeros or letters stay exactly as given.
     */
    public String meterNumber;

    // 起始读数
    public BigDecimal previousReading;

    // 结束读数
    public BigDecimal reading;

    // 读数差值
    public BigDecimal rateReading;

    // 名称
    public String meterName;

    // 单次设备最大读数
    public BigDecimal maxReading;

    // 变化值
    public BigDecimal rate;

    // 原先读数
    public BigDecimal oldReading;

    // 原先差值
    public BigDecimal oldRateReading;

    // 原先变化值
    public BigDecimal oldRate;

    /**
     * Free-text remark; may be null.
     */
    public String remark;

    // 来源类型
    public Byte sourceType;

    // 操作人
    public Long operatorId;

    //操作人姓名
    public String operatorName;

    // 操作日期
    public Timestamp operateTime;

    // 仪表用途
    public Byte meterUseType;

    // 水 电
    public Byte meterType;

    /**
     * Byte flag with no meaning fixed in this class; any value, including null, is stored as
     * given.
     */
    public Byte readOnly;

    // 消耗类型量
    public ConsumptionBriefDTO consumption;

    // 该条读表记录带来的仪表重置状态 0-无重置 1-有重置
    public Byte resetMeterFlag;

    /**
     * Returns the consumption summary by reference, so changes a caller makes to it show up in
     * this record too.
     */
    public ConsumptionBriefDTO getConsumption() {
        return consumption;
    }

    public Long getId() {
        return id;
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

    /**
     * Old rate is separate storage; calling setRate does not copy the earlier rate here, and no
     * old value is filled automatically.
     */
    public BigDecimal getOldRate() {
        return oldRate;
    }

    public BigDecimal getOldRateReading() {
        return oldRateReading;
    }

    public BigDecimal getOldReading() {
        return oldReading;
    }

    public Timestamp getOperateTime() {
        return operateTime;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public BigDecimal getPreviousReading() {
        return previousReading;
    }

    public BigDecimal getRate() {
        return rate;
    }

    /**
     * The difference is stored, not derived, and nothing here keeps it in step with
     * previousReading and reading; with start 100 and end 150, the caller sets 50 itself.
     */
    public BigDecimal getRateReading() {
        return rateReading;
    }

    public Byte getReadOnly() {
        return readOnly;
    }

    public BigDecimal getReading() {
        return reading;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored 0/1 code; ResetMeterFlag.fromCode turns it into NO or YES, and yields
     * null for null or any other value such as 2.
     */
    public Byte getResetMeterFlag() {
        return resetMeterFlag;
    }

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public String getSecondMeterCategoryName() {
        return secondMeterCategoryName;
    }

    /**
     * Returns the raw source code; ReadingLogSourceType.fromCode maps 1 to TASK_METER and so on,
     * and returns null for unlisted values such as 6.
     */
    public Byte getSourceType() {
        return sourceType;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public String getThirdMeterCategoryName() {
        return thirdMeterCategoryName;
    }

    public void setConsumption(ConsumptionBriefDTO consumption) {
        this.consumption = consumption;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setOldRate(BigDecimal oldRate) {
        this.oldRate = oldRate;
    }

    public void setOldRateReading(BigDecimal oldRateReading) {
        this.oldRateReading = oldRateReading;
    }

    public void setOldReading(BigDecimal oldReading) {
        this.oldReading = oldReading;
    }

    public void setOperateTime(Timestamp operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPreviousReading(BigDecimal previousReading) {
        this.previousReading = previousReading;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setRateReading(BigDecimal rateReading) {
        this.rateReading = rateReading;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    public void setReading(BigDecimal reading) {
        this.reading = reading;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResetMeterFlag(Byte resetMeterFlag) {
        this.resetMeterFlag = resetMeterFlag;
    }

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setSecondMeterCategoryName(String secondMeterCategoryName) {
        this.secondMeterCategoryName = secondMeterCategoryName;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public void setThirdMeterCategoryId(Long thirdMeterCategoryId) {
        this.thirdMeterCategoryId = thirdMeterCategoryId;
    }

    public void setThirdMeterCategoryName(String thirdMeterCategoryName) {
        this.thirdMeterCategoryName = thirdMeterCategoryName;
    }

    /**
     * Text form comes from StringHelper.toJsonString applied to this whole object, not from
     * Object's default class-and-hash output.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
