/*
 * Request to "/community/listBuildings" that sends a ListBuildingCommand and registers
 * ListBuildingsRestResponse as its response type, with no override of the result handling.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingsRestResponse;

public class ListBuildingRequest extends RestRequestBase {

    public ListBuildingRequest(Context context, ListBuildingCommand cmd) {
        super(context, cmd);
        setApi("/community/listBuildings");
        setResponseClazz(ListBuildingsRestResponse.class);
    }
}
