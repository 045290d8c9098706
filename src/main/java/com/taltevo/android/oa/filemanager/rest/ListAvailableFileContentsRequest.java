/*
 * Wraps a ListFileCatalogsCommand in a REST request for the
 * "/fileManagement/listAvailableFileCatalogs" endpoint. The reply is parsed as
 * ListFileCatalogsRestResponse; sending it and the callbacks are left to RestRequestBase.
 */
package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.ListFileCatalogsCommand;
import com.taltevo.rest.filemanagement.ListFileCatalogsRestResponse;

public class ListAvailableFileContentsRequest extends RestRequestBase {

    private static final String TAG = ListAvailableFileContentsRequest.class.getSimpleName();

    public ListAvailableFileContentsRequest(Context context, ListFileCatalogsCommand command) {
        super(context, command);
        setApi("/fileManagement/listAvailableFileCatalogs");
        setResponseClazz(ListFileCatalogsRestResponse.class);
    }
}
