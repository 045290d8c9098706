/*
 * Request that sends a SearchWarehouseStocksCommand to the warehouse stock search path and reads
 * the reply as SearchWarehouseStocksRestResponse; the context and command go straight to the base
 * class.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchWarehouseStocksCommand;
import com.taltevo.rest.warehouse.SearchWarehouseStocksRestResponse;

public class SearchWarehouseStocksRequest extends RestRequestBase {

    public SearchWarehouseStocksRequest(Context context, SearchWarehouseStocksCommand command) {
        super(context, command);
        setApi("/warehouse/searchWarehouseStocks");
        setResponseClazz(SearchWarehouseStocksRestResponse.class);
    }
}
