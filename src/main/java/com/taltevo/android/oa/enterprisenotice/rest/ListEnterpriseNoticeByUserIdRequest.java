/*
 * Wraps a ListEnterpriseNoticeCommand as a REST request to the endpoint listing notices by user
 * id, registering ListEnterpriseNoticeByUserIdRestResponse as the response type.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;

public class ListEnterpriseNoticeByUserIdRequest extends RestRequestBase {
    private static final String TAG =  ListEnterpriseNoticeByUserIdRequest.class.getSimpleName();
    public ListEnterpriseNoticeByUserIdRequest(Context context, ListEnterpriseNoticeCommand request) {
        // The context and command go to the base class before the endpoint path and response class
        // are set on it.
        super(context, request);

        setApi("/enterpriseNotice/listEnterpriseNoticeByUserId");
        setResponseClazz(ListEnterpriseNoticeByUserIdRestResponse.class);
    }
}
