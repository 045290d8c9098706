/*
 * Builds a request for /remind/listSharingPersons from a ListSharingPersonsCommand given to the
 * base constructor. It registers ListSharingPersonsRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListSharingPersonsCommand;
import com.taltevo.rest.remind.ListSharingPersonsRestResponse;

public class ListSharingPersonsRequest extends RestRequestBase {

    public ListSharingPersonsRequest(Context context, ListSharingPersonsCommand callback) {
        super(context, callback);

        setApi("/remind/listSharingPersons");
        setResponseClazz(ListSharingPersonsRestResponse.class);
    }
}
