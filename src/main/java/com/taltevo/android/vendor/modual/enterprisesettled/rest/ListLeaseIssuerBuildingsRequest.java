/*
 * Builds the request that lists a lease issuer's buildings. It sends the
 * ListLeaseIssuerBuildingsCommand to the listLeaseIssuerBuildings path and registers
 * EntryListLeaseIssuerBuildingsRestResponse as the reply class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerBuildingsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerBuildingsCommand;

public class ListLeaseIssuerBuildingsRequest extends RestRequestBase {

    public ListLeaseIssuerBuildingsRequest(Context context, ListLeaseIssuerBuildingsCommand command) {
        super(context, command);

        setApi("/techpark/entry/listLeaseIssuerBuildings");
        setResponseClazz(EntryListLeaseIssuerBuildingsRestResponse.class);
    }
}
