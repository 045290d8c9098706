/*
 * Sends a ListActivityCategoriesCommand to the plural /activity/listActivityCategories endpoint
 * and parses the reply as ListActivityCategoriesRestResponse, with no result handling of its own.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivityCategoriesCommand;
import com.taltevo.rest.activity.ListActivityCategoriesRestResponse;

public class ListActivityCategoriesRequest extends RestRequestBase {

    public ListActivityCategoriesRequest(Context context, ListActivityCategoriesCommand listActivityCategoriesCommand) {
        super(context, listActivityCategoriesCommand);
        setApi("/activity/listActivityCategories");
        setResponseClazz(ListActivityCategoriesRestResponse.class);
    }
}
