/*
 * Wraps a GetEnterpriseNoticeCommand as a REST request to the notice-detail endpoint, with
 * GetEnterpriseNoticeDetailRestResponse registered as the type its reply maps to.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.GetEnterpriseNoticeCommand;
import com.taltevo.rest.notice.GetEnterpriseNoticeDetailRestResponse;

public class GetEnterpriseNoticeDetailRequest extends RestRequestBase {
    private static final String TAG = GetEnterpriseNoticeDetailRequest.class.getSimpleName();

    public GetEnterpriseNoticeDetailRequest(Context context, GetEnterpriseNoticeCommand request) {
        // The command is handed to the base class, which the setters below then give the path and
        // response class.
        super(context, request);

        setApi("/enterpriseNotice/getEnterpriseNoticeDetail");
        setResponseClazz(GetEnterpriseNoticeDetailRestResponse.class);
    }
}
