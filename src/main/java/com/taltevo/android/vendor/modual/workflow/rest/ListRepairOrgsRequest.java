/*
 * Sends a ListRepairOrgsCommand through RestRequestBase to /pmtask/listRepairOrgs and names
 * ListRepairOrgsRestResponse as the type the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.ListRepairOrgsCommand;
import com.taltevo.rest.pmtask.ListRepairOrgsRestResponse;

public class ListRepairOrgsRequest extends RestRequestBase {

    public ListRepairOrgsRequest(Context context, ListRepairOrgsCommand request) {
        super(context, request);

        setApi("/pmtask/listRepairOrgs");
        setResponseClazz(ListRepairOrgsRestResponse.class);
    }
}
