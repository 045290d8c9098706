/*
 * Builds the request that lists every lease project by sending the ListAllLeaseProjectsCommand to
 * the listAllLeaseProjects path. ListLeaseProjectsRequest is a separate call that uses the
 * listLeaseProjects path and its own command type.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListAllLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.ListAllLeaseProjectsCommand;

/**
 * 列出所有招租项目
 */
public class ListAllLeaseProjectsRequest extends RestRequestBase {

    public ListAllLeaseProjectsRequest(Context context, ListAllLeaseProjectsCommand command) {
        super(context, command);
        setApi("/techpark/entry/listAllLeaseProjects");
        setResponseClazz(EntryListAllLeaseProjectsRestResponse.class);
    }
}
