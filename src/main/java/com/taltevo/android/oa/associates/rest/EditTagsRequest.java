/*
 * Wraps an EditTagsCommand as a request to the /enterprisemoment/editTags path and names
 * EditTagsRestResponse as its response class; the caller supplies the command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.EditTagsCommand;
import com.taltevo.rest.enterprisemoment.EditTagsRestResponse;

public class EditTagsRequest extends RestRequestBase {

    public EditTagsRequest(Context context, EditTagsCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/editTags");
        setResponseClazz(EditTagsRestResponse.class);
    }
}
