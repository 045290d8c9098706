/*
 * Sends a privilege check for a scene command to the checkOfficalPrivilegeByScene endpoint, and
 * sets only the path and response class, so whoever sends the request reads the answer.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;

public class CheckOfficalPrivilegeBySceneRequest extends RestRequestBase {
    public CheckOfficalPrivilegeBySceneRequest(Context context, CheckOfficalPrivilegeBySceneCommand command) {
        super(context, command);
        setApi("/org/checkOfficalPrivilegeByScene");
        setResponseClazz(CheckOfficalPrivilegeBySceneRestResponse.class);
    }
}
