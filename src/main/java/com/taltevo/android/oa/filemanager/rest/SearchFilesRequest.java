/*
 * Wraps a SearchFileCommand in a REST request for "/fileManagement/searchFiles". The reply is
 * parsed as SearchFilesRestResponse, and RestRequestBase does the sending.
 */
package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.SearchFileCommand;
import com.taltevo.rest.filemanagement.SearchFilesRestResponse;

public class SearchFilesRequest extends RestRequestBase {

    private static final String TAG = SearchFilesRequest.class.getSimpleName();

    public SearchFilesRequest(Context context, SearchFileCommand command) {
        super(context, command);
        setApi("/fileManagement/searchFiles");
        setResponseClazz(SearchFilesRestResponse.class);
    }
}
