/*
 * Returns a list of settle-type codes as plain Integers, the same type as settleType in
 * QueryAdvanceReceiptDocumentsCondition. No code values are defined here, and toString goes
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListSettleTypeResponse {

    public List<Integer> settleType;

    public List<Integer> getSettleType() {
        return settleType;
    }

    public void setSettleType(List<Integer> settleType) {
        this.settleType = settleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
