package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

/**
 * Looks up buildings matching a keyword; command class name is singular while the endpoint and
 * response are plural.
 */
public class ListBuildingsByKeywordRequest extends RestRequestBase {
    public ListBuildingsByKeywordRequest(Context context, ListBuildingByKeywordCommand command) {
        super(context, command);
        setApi("/address/listBuildingsByKeyword");
        setResponseClazz(ListBuildingsByKeywordRestResponse.class);
    }
}
