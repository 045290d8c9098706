/*
 * Builds a request for /remind/listRemindCategories from a ListRemindCategoriesCommand given to
 * the base constructor. It registers ListRemindCategoriesRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;

public class ListRemindCategoriesRequest extends RestRequestBase {

    public ListRemindCategoriesRequest(Context context, ListRemindCategoriesCommand callback) {
        super(context, callback);

        setApi("/remind/listRemindCategories");
        setResponseClazz(ListRemindCategoriesRestResponse.class);
    }
}
