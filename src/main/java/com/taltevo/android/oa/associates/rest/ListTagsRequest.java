/*
 * Wraps a ListTagsCommand as a request to the /enterprisemoment/listTags path and names
 * ListTagsRestResponse as its response class; the caller supplies the command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.rest.enterprisemoment.ListTagsRestResponse;

public class ListTagsRequest extends RestRequestBase {

    public ListTagsRequest(Context context, ListTagsCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listTags");
        setResponseClazz(ListTagsRestResponse.class);
    }
}
