/*
 * Holds a bill group ID and its next bill day generation value as a mutable bean, with both fields
 * marked as required for Bean Validation.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ModifyBillGroupNextBillDayGeneration {

    /**
     * NotNull only takes effect when a javax.validation validator is run on this object; direct
     * field writes and the setters accept null without complaint.
     */
    @NotNull
    public Long billGroupId;

    @NotNull
    public String nextBillDayGeneration;

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getNextBillDayGeneration() {
        return nextBillDayGeneration;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setNextBillDayGeneration(String nextBillDayGeneration) {
        this.nextBillDayGeneration = nextBillDayGeneration;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
