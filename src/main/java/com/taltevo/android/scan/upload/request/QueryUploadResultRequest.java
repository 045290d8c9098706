package com.taltevo.android.scan.upload.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contentserver.QueryUploadResultRestResponse;
import com.taltevo.rest.contentserver.UploadIdCommand;

/**
 * Asks which files the PC page uploaded under an upload id.
 */
public class QueryUploadResultRequest extends RestRequestBase {

    public QueryUploadResultRequest(Context context, UploadIdCommand command) {
        super(context, command);
        setApi("/contentServer/queryUploadResult");
        setResponseClazz(QueryUploadResultRestResponse.class);
    }
}
