/*
 * Holds the three parts of a custom billing period (cycle, start date and cycle offset) as plain
 * ints with matching getters and setters. Unlike the sibling request classes, it does not override
 * toString.
 */
package com.taltevo.rest.contract;

/**
 *  周期字段提取
 */
public class GroupHistoryPeriodExpression{
    /**
     * These are primitive ints, so an unset field reads as 0, not null, and a 0 cannot be told
     * apart from a value that was never given.
     */
    public int billingCustomCycle;
    public int billingCustomStartDate;
    public int billingCustomCycleOffset;

    public int getBillingCustomCycle() {
        return billingCustomCycle;
    }

    public int getBillingCustomCycleOffset() {
        return billingCustomCycleOffset;
    }

    public int getBillingCustomStartDate() {
        return billingCustomStartDate;
    }

    public void setBillingCustomCycle(int billingCustomCycle) {
        this.billingCustomCycle = billingCustomCycle;
    }

    public void setBillingCustomCycleOffset(int billingCustomCycleOffset) {
        this.billingCustomCycleOffset = billingCustomCycleOffset;
    }

    public void setBillingCustomStartDate(int billingCustomStartDate) {
        this.billingCustomStartDate = billingCustomStartDate;
    }


}
