/*
 * Wraps the reply of the entry application list call. It is a RestResponseBase subclass whose
 * single response field holds the ListEnterpriseApplyEntryResponse payload through a plain getter
 * and setter.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryResponse;

/**
 * @see com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRequest
 */
public class ListEnterpriseApplyEntryRestResponse extends RestResponseBase{
    private ListEnterpriseApplyEntryResponse response;

    public ListEnterpriseApplyEntryResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseApplyEntryResponse response) {
        this.response = response;
    }
}
