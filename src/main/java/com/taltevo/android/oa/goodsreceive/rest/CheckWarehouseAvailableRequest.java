/*
 * Binds a ListWarehousesByCommunityCommand to the warehouse-availability endpoint path; the base
 * class sends the command as the request body.
 */
package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityCommand;

public class CheckWarehouseAvailableRequest extends RestRequestBase {
    public CheckWarehouseAvailableRequest(Context context, ListWarehousesByCommunityCommand command) {
        super(context, command);
        setApi("/warehouse/checkWarehouseAvailable");
    }
}
