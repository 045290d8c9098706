/*
 * Holds one monthly charge rule that pairs a number of months with the amount paid for that
 * period; both are Integer, so either may be null when unset.
 */
package com.taltevo.rest.parking.jieshun;

import com.taltevo.util.StringHelper;

public class ChargeStandard {
    /**
     * 按月缴费月数
     */
    public Integer monthPeriod;

    /**
     * 缴费金额
     */
    public Integer periodMoney;

    public Integer getMonthPeriod() {
        return monthPeriod;
    }

    public Integer getPeriodMoney() {
        return periodMoney;
    }

    public void setMonthPeriod(Integer monthPeriod) {
        this.monthPeriod = monthPeriod;
    }

    public void setPeriodMoney(Integer periodMoney) {
        this.periodMoney = periodMoney;
    }

    /**
     * Output comes from StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
