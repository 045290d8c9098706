/*
 * Sends a QuitAndTransferPrivilegeCommand to /group/quitAndTransferPrivilege and expects a
 * StringRestResponse, so callers receive only a plain string result rather than a typed group
 * object.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;

public class QuitAndTransferPrivilegeRequest extends RestRequestBase {
    public QuitAndTransferPrivilegeRequest(Context context, QuitAndTransferPrivilegeCommand command) {
        super(context, command);
        setApi("/group/quitAndTransferPrivilege");
        setResponseClazz(StringRestResponse.class);
    }
}
