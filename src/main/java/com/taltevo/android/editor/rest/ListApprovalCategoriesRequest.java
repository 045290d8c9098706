/*
 * Request that sends a ListApprovalCategoriesCommand to the punch approval-categories endpoint and
 * reads the reply as PunchListApprovalCategoriesRestResponse.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListApprovalCategoriesCommand;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;

public class ListApprovalCategoriesRequest extends RestRequestBase {

    public ListApprovalCategoriesRequest(Context context, ListApprovalCategoriesCommand command) {
        super(context, command);
        setApi("/techpark/punch/listApprovalCategories");
        setResponseClazz(PunchListApprovalCategoriesRestResponse.class);
    }
}
