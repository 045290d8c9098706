/*
 * Builds the request that fetches the list of enterprise entry applications from the
 * listApplyEntrys path.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;

/**
 *  园区入驻 - 入驻申请列表
 */
public class ListEnterpriseApplyEntryRequest extends RestRequestBase {

    public ListEnterpriseApplyEntryRequest(Context context, ListEnterpriseApplyEntryCommand command) {
        super(context, command);
        setApi("/techpark/entry/listApplyEntrys");
        // The reply class is the ListEnterpriseApplyEntryRestResponse in this same package, not
        // one from techpark.expansion.
        setResponseClazz(ListEnterpriseApplyEntryRestResponse.class);
    }
}
