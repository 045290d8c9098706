/*
 * Requests enterprise details for the tech park: the caller's ListEnterpriseDetailCommand is sent
 * to /techpark/entry/listEnterpriseDetails and the reply is read as
 * EntryListEnterpriseDetailsRestResponse, with both values set after the base constructor runs.
 */
package com.taltevo.android.rest.techpark.entry;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListEnterpriseDetailsRestResponse;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;

public class ListEnterpriseDetailsRequest extends RestRequestBase {

    public ListEnterpriseDetailsRequest(Context context, ListEnterpriseDetailCommand command) {
        super(context, command);
        setApi("/techpark/entry/listEnterpriseDetails");
        setResponseClazz(EntryListEnterpriseDetailsRestResponse.class);
    }

}
