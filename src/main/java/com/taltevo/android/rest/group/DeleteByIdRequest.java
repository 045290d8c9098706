/*
 * Deletes a group by id through /group/deleteById and expects a StringRestResponse; unlike
 * DeleteGroupByIdRequest on the same path, it leaves the local group cache alone.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.DeleteGroupByIdCommand;

public class DeleteByIdRequest extends RestRequestBase {
    public DeleteByIdRequest(Context context, DeleteGroupByIdCommand query) {

        super(context, query);
        setApi("/group/deleteById");
        setResponseClazz(StringRestResponse.class);
    }
}
