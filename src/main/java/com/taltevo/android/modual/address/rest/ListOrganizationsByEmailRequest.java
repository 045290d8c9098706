/*
 * Sends a ListOrganizationsByEmailCommand to the path that lists organizations for an email
 * address. The reply is parsed as ListOrganizationsByEmailRestResponse, and the constructor sets
 * everything the request needs.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationsByEmailCommand;
import com.taltevo.rest.organization.ListOrganizationsByEmailRestResponse;

/**
 * 根据邮箱获取所在的公司
 */

public class ListOrganizationsByEmailRequest extends RestRequestBase {

    public ListOrganizationsByEmailRequest(Context context, ListOrganizationsByEmailCommand cmd) {
        super(context, cmd);
        setApi("/org/listOrganizationsByEmail");
        setResponseClazz(ListOrganizationsByEmailRestResponse.class);
    }
}
