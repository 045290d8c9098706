/*
 * Lists buildings offered for rent: a caller-built ListBuildingForRentCommand goes to
 * /techpark/entry/listForRents, and the reply is read as EntryListForRentsRestResponse; the
 * request adds no logic beyond these two settings.
 */
package com.taltevo.android.rest.techpark.entry;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListForRentsRestResponse;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;

public class ListForRentsRequest extends RestRequestBase {

    public ListForRentsRequest(Context context, ListBuildingForRentCommand command) {
        super(context, command);
        setApi("/techpark/entry/listForRents");
        setResponseClazz(EntryListForRentsRestResponse.class);
    }

}
