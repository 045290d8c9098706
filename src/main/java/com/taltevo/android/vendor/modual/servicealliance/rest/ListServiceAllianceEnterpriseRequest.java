/*
 * Binds an enterprise list command to the enterprise list endpoint and names the enterprise list
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;

/**
 * Lists the service providers of a service alliance category.
 */
public class ListServiceAllianceEnterpriseRequest extends RestRequestBase {
    public ListServiceAllianceEnterpriseRequest(Context context, GetServiceAllianceEnterpriseListCommand cmd) {
        super(context, cmd);
        // The path is getServiceAllianceEnterpriseList, matching the command's name rather than
        // this class's name.
        setApi("/yellowPage/getServiceAllianceEnterpriseList");
        setResponseClazz(ListServiceAllianceEnterpriseRestResponse.class);
    }
}
