/*
 * Fetches a single group through /group/get and parses the reply as a GetRestResponse.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;

public class GetRequest extends RestRequestBase {
    public GetRequest(Context context, GetGroupCommand query) {

        super(context, query);
        setApi("/group/get");
        // This is the only request in these files that sets its HTTP method explicitly.
        setMethod(Request.Method.GET);
        setResponseClazz(GetRestResponse.class);
    }
}
