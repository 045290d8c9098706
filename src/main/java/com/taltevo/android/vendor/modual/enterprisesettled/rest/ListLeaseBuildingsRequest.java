/*
 * Builds the request that lists lease buildings by posting the ListLeaseBuildingsCommand to the
 * listLeaseBuildings path. ListLeaseIssuerBuildingsRequest is the variant that targets
 * listLeaseIssuerBuildings.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseBuildingsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsCommand;

public class ListLeaseBuildingsRequest extends RestRequestBase {

    public ListLeaseBuildingsRequest(Context context, ListLeaseBuildingsCommand command) {
        super(context, command);

        setApi("/techpark/entry/listLeaseBuildings");
        setResponseClazz(EntryListLeaseBuildingsRestResponse.class);
    }
}
