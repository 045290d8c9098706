/*
 * Sends a ListActivityCategoryCommand from the ui.activity package to the singular
 * /activity/listActivityCategory endpoint and parses the reply as
 * ListActivityCategoryRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivityCategoryRestResponse;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;

public class ListActivityCategoryRequest extends RestRequestBase {
    public ListActivityCategoryRequest(Context context, ListActivityCategoryCommand listActivityCategoryCommand) {
        super(context, listActivityCategoryCommand);
        setApi("/activity/listActivityCategory");
        setResponseClazz(ListActivityCategoryRestResponse.class);
    }
}
