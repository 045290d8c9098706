/*
 * Request that sends a SearchWarehousesCommand to the warehouse search path, with the reply read
 * as SearchWarehousesRestResponse by the base class.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchWarehousesCommand;
import com.taltevo.rest.warehouse.SearchWarehousesRestResponse;

public class SearchWarehousesRequest extends RestRequestBase {

    public SearchWarehousesRequest(Context context, SearchWarehousesCommand command) {
        super(context, command);
        setApi("/warehouse/searchWarehouses");
        setResponseClazz(SearchWarehousesRestResponse.class);
    }
}
