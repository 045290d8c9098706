/*
 * Request that sends a SearchMaterialsByCategoryCommand to the search-materials endpoint, with the
 * reply parsed into SearchMaterialsByCategoryIdRestResponse by the response class it sets.
 */
package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryCommand;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryIdRestResponse;

public class SearchMaterialsByCategoryIdRequest extends RestRequestBase {

    public SearchMaterialsByCategoryIdRequest(Context context, SearchMaterialsByCategoryCommand command) {
        super(context, command);
        setApi("/warehouse/searchMaterialsByCategoryId");
        setResponseClazz(SearchMaterialsByCategoryIdRestResponse.class);
    }
}
