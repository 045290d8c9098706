/*
 * Describes one imported row that maps a namespace's old bill group schedule to a new one. The old
 * fields hold the earlier billing cycle, bill day and bill day type. The new fields hold the
 * replacement bill day and the interval type with its day index and start index. Every value,
 * including the ones that look numeric, stays a String, so readers must parse them because nothing
 * is validated here; toString renders the row as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>nameSpaceName: 域空间</li>
 * <li>oldBillingCycle: 账单周期/缴费周期</li>
 * <li>oldBillsDay: 老：出账日</li>
 * <li>oldBillsDayType: 老：出账日类型</li>
 * <li>newBillsDay: 新：出账日</li>
 * <li>newPeriodInterval: 新：出账周期时间段间隔类型</li>
 * <li>newIntervalDayIndex: 新：出账周期时间段间隔的天数索引</li>
 * <li>newIntervalStartIndex: 新 ：出账周期时间段间隔的开始索引</li>
 * </ul>
 */

public class ImportHistoryBillGroupsDataDTO {

    /**
     * The namespace is given by name, not by id, so any lookup is left to the code that reads this
     * row.
     */
    public String nameSpaceName;

    public String oldBillingCycle;

    public String oldBillsDay;

    public String oldBillsDayType;

    public String newBillsDay;

    /**
     * Names the interval type that newIntervalDayIndex and newIntervalStartIndex below refer to,
     * according to the class doc.
     */
    public String newPeriodInterval;

    /**
     * Index values arrive as strings, so a blank or non-numeric entry passes through unchanged.
     */
    public String newIntervalDayIndex;

    public String newIntervalStartIndex;

    public String getNameSpaceName() {
        return nameSpaceName;
    }

    public String getNewBillsDay() {
        return newBillsDay;
    }

    public String getNewIntervalDayIndex() {
        return newIntervalDayIndex;
    }

    public String getNewIntervalStartIndex() {
        return newIntervalStartIndex;
    }

    public String getNewPeriodInterval() {
        return newPeriodInterval;
    }

    public String getOldBillingCycle() {
        return oldBillingCycle;
    }

    public String getOldBillsDay() {
        return oldBillsDay;
    }

    public String getOldBillsDayType() {
        return oldBillsDayType;
    }

    public void setNameSpaceName(String nameSpaceName) {
        this.nameSpaceName = nameSpaceName;
    }

    public void setNewBillsDay(String newBillsDay) {
        this.newBillsDay = newBillsDay;
    }

    public void setNewIntervalDayIndex(String newIntervalDayIndex) {
        this.newIntervalDayIndex = newIntervalDayIndex;
    }

    public void setNewIntervalStartIndex(String newIntervalStartIndex) {
        this.newIntervalStartIndex = newIntervalStartIndex;
    }

    public void setNewPeriodInterval(String newPeriodInterval) {
        this.newPeriodInterval = newPeriodInterval;
    }

    public void setOldBillingCycle(String oldBillingCycle) {
        this.oldBillingCycle = oldBillingCycle;
    }

    public void setOldBillsDay(String oldBillsDay) {
        this.oldBillsDay = oldBillsDay;
    }

    public void setOldBillsDayType(String oldBillsDayType) {
        this.oldBillsDayType = oldBillsDayType;
    }

   @Override
   public String toString() {
      return StringHelper.toJsonString(this);
   }
}
