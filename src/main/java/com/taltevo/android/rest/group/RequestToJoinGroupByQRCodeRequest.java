/*
 * Sends a RequestToJoinGroupCommand to /group/requestToJoinGroupByQRCode with a StringRestResponse
 * reply. It shares its command type with RequestToJoinRequest and differs only in the endpoint
 * path.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

public class RequestToJoinGroupByQRCodeRequest extends RestRequestBase {
    public RequestToJoinGroupByQRCodeRequest(Context context, RequestToJoinGroupCommand command) {
        super(context, command);
        setApi("/group/requestToJoinGroupByQRCode");
        setResponseClazz(StringRestResponse.class);
    }
}
