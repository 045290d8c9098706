/*
 * Wraps a ListBizActivitiesCommand as a REST request to the launchpad base business activities
 * list path, and tells the RestRequestBase parent to parse each reply as a
 * ListBizActivitiesRestResponse.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListBizActivitiesCommand;
import com.taltevo.rest.launchpadbase.ListBizActivitiesRestResponse;

public class ListBizActivitiesRequest extends RestRequestBase {

    public ListBizActivitiesRequest(Context context, ListBizActivitiesCommand command) {
        super(context, command);
        setApi("/launchpadbase/listBizActivities");
        setResponseClazz(ListBizActivitiesRestResponse.class);
    }
}
