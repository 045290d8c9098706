/*
 * Builds the request that lists lease projects, using ListLeaseProjectsCommand at the
 * listLeaseProjects path. ListAllLeaseProjectsRequest is the separate call on
 * listAllLeaseProjects, with its own command type.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;

public class ListLeaseProjectsRequest extends RestRequestBase {

    public ListLeaseProjectsRequest(Context context, ListLeaseProjectsCommand command) {
        super(context, command);

        setApi("/techpark/entry/listLeaseProjects");
        setResponseClazz(EntryListLeaseProjectsRestResponse.class);
    }
}
