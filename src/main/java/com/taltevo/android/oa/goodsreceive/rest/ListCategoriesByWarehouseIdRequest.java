/*
 * Request that sends a ListCategoriesByWarehouseIdCommand to the list-categories endpoint, with
 * the reply parsed as ListCategoriesByWarehouseIdRestResponse through the class set in the
 * constructor.
 */
package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdCommand;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdRestResponse;

public class ListCategoriesByWarehouseIdRequest extends RestRequestBase {

    public ListCategoriesByWarehouseIdRequest(Context context, ListCategoriesByWarehouseIdCommand command) {
        super(context, command);
        setApi("/warehouse/listCategoriesByWarehouseId");
        setResponseClazz(ListCategoriesByWarehouseIdRestResponse.class);
    }
}
