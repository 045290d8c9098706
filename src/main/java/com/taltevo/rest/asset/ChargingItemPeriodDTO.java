/*
 * Describes one billing-date setting for a charging item as plain data: ids, a display name, how
 * and when a bill is produced, and the period rules, each with a getter and setter, plus toString
 * producing JSON through StringHelper. The expressions are kept as raw strings, and the day and
 * period types as Byte codes. No member parses, checks or links these values, so any meaning must
 * come from the code that reads them.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>periodId：结算日期id</li>
 * <li>refId：项目计价条款id</li>
 * <li>displayName：周期名称</li>
 * <li>generateDayExpression：出账单日(yyyyMMdd)，一次性账单</li>
 * <li>generateDayType:1是固定时间 2是当天</li>
 * <li>periodType：日期计算规则 1是单次 2是周期</li>
 * <li>periodExpression：计费周期：按年、按月、按天 | 剩余的天数（按月是有可能按天来的） | 开始偏移天（按月还是按天？）| 结束偏移天（按月还是按天？）一次性账单没有</li>
 * <li>instruction: 日期说明</li>
 * </ul>
 */
public class ChargingItemPeriodDTO {

    public Long periodId;

    public Long refId;

    public String displayName;

    /**
     * Stored as a raw string; no date parsing or format check happens here, so a malformed value
     * passes through.
     */
    public String generateDayExpression;

    /**
     * generateDayType and periodType are free Byte codes with no enum behind them; values other
     * than those in the Javadoc are stored just the same.
     */
    public Byte generateDayType;

    public Byte periodType;

    /**
     * The parts listed in the Javadoc are packed into one string that this class never splits or
     * checks.
     */
    public String periodExpression;

    public String instruction;

    public String getDisplayName() {
        return displayName;
    }

    public String getGenerateDayExpression() {
        return generateDayExpression;
    }

    public Byte getGenerateDayType() {
        return generateDayType;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public Byte getPeriodType() {
        return periodType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGenerateDayExpression(String generateDayExpression) {
        this.generateDayExpression = generateDayExpression;
    }

    public void setGenerateDayType(Byte generateDayType) {
        this.generateDayType = generateDayType;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
