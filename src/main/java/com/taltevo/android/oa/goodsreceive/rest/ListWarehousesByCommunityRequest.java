/*
 * Request that sends a ListWarehousesByCommunityCommand to the list-warehouses endpoint, with the
 * reply parsed into ListWarehousesByCommunityRestResponse as set by setResponseClazz.
 */
package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityCommand;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityRestResponse;

public class ListWarehousesByCommunityRequest extends RestRequestBase {

    public ListWarehousesByCommunityRequest(Context context, ListWarehousesByCommunityCommand command) {
        super(context, command);
        setApi("/warehouse/listWarehousesByCommunity");
        setResponseClazz(ListWarehousesByCommunityRestResponse.class);
    }
}
