/*
 * Wraps a ListTaskCategoriesCommand in a RestRequestBase aimed at /pmtask/listTaskCategories,
 * declaring ListTaskCategoriesRestResponse as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.ListTaskCategoriesCommand;
import com.taltevo.rest.pmtask.ListTaskCategoriesRestResponse;

public class ListTaskCategoriesRequest extends RestRequestBase {

    public ListTaskCategoriesRequest(Context context, ListTaskCategoriesCommand request) {
        super(context, request);

        setApi("/pmtask/listTaskCategories");
        setResponseClazz(ListTaskCategoriesRestResponse.class);
    }
}
