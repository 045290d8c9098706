package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;
import com.taltevo.rest.techpark.expansion.EntryListForRentsRestResponse;

/**
 * Lists the spaces for rent, filtered by area, price, project and building, a page at a time.
 */
public class ListBuildingForRentRequest extends RestRequestBase {
    /**
     * The reply is parsed as EntryListForRentsRestResponse, and the area, price, project, building
     * and page filters travel in the command as given.
     */
    public ListBuildingForRentRequest(Context context, ListBuildingForRentCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listForRents");
        setResponseClazz(EntryListForRentsRestResponse.class);
    }
}
