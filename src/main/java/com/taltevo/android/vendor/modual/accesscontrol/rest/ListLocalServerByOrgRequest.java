/*
 * Lists local servers for an organization: the ListLocalServerByOrgCommand goes to RestRequestBase
 * and the constructor then sets the path and ListLocalServerByOrgRestResponse.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgCommand;
import com.taltevo.aclink.rest.aclink.ListLocalServerByOrgRestResponse;

public class ListLocalServerByOrgRequest extends RestRequestBase {
    public ListLocalServerByOrgRequest(Context context, ListLocalServerByOrgCommand command) {
        super(context, command);
        setApi("/aclink/listLocalServerByOrg");
        setResponseClazz(ListLocalServerByOrgRestResponse.class);
    }

    /**
     * No handling added over the base class.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
