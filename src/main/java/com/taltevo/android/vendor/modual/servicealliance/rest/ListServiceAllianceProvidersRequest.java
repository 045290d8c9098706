/*
 * Binds a provider list command to the list-providers endpoint and names the provider list
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersRestResponse;

/**
 * Lists the providers that an event of an application can name.
 */
public class ListServiceAllianceProvidersRequest extends RestRequestBase {
    public ListServiceAllianceProvidersRequest(Context context, ListServiceAllianceProvidersCommand cmd) {
        super(context, cmd);
        // The path and reply type are set together, so a change to one of them must be matched in
        // the other.
        setApi("/yellowPage/listServiceAllianceProviders");
        setResponseClazz(ListServiceAllianceProvidersRestResponse.class);
    }
}
