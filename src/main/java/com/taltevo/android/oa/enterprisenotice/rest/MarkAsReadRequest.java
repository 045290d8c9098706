/*
 * Request that marks an enterprise notice as read: it passes the command to RestRequestBase and
 * sets the API path "/enterpriseNotice/markAsRead".
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.EnterpriseNoticeMarkAsReadCommand;

public class MarkAsReadRequest extends RestRequestBase {

    public MarkAsReadRequest(Context context, EnterpriseNoticeMarkAsReadCommand request){
        super(context, request);
        setApi("/enterpriseNotice/markAsRead");

    }
}
