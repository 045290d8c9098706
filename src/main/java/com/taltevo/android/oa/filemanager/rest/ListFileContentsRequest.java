/*
 * Wraps a ListFileContentCommand in a REST request for "/fileManagement/listFileContents". The
 * reply is decoded into ListFileContentsRestResponse, and RestRequestBase handles transport and
 * delivery.
 */
package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.ListFileContentCommand;
import com.taltevo.rest.filemanagement.ListFileContentsRestResponse;

public class ListFileContentsRequest extends RestRequestBase {

    private static final String TAG = ListFileContentsRequest.class.getSimpleName();

    public ListFileContentsRequest(Context context, ListFileContentCommand command) {
        super(context, command);
        setApi("/fileManagement/listFileContents");
        setResponseClazz(ListFileContentsRestResponse.class);
    }
}
