/*
 * Returns two URL strings, payUrl and flowCaseUrl, as public fields with pass-through accessors;
 * either may be null, and nothing here checks that they are well formed.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the add rental bill item v3 call.
 */
public class AddRentalBillItemV3Response {
    public String payUrl;
    public String flowCaseUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getFlowCaseUrl() {
        return flowCaseUrl;
    }

    public void setFlowCaseUrl(String flowCaseUrl) {
        this.flowCaseUrl = flowCaseUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
