/*
 * Binds a category list command to the list-categories endpoint and names the category list
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;

/**
 * Lists the categories of a service alliance.
 */
public class ListServiceAllianceCategoriesRequest extends RestRequestBase {
    public ListServiceAllianceCategoriesRequest(Context context, ListServiceAllianceCategoriesCommand cmd) {
        super(context, cmd);
        // The command goes to the base class first; the path and reply type set here then complete
        // the request.
        setApi("/yellowPage/listServiceAllianceCategories");
        setResponseClazz(ListServiceAllianceCategoriesRestResponse.class);
    }
}
