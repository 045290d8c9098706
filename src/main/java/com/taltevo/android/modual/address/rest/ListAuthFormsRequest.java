/*
 * Sends a command object of any type to the list-auth-forms path, and has the base class parse the
 * reply as UserListAuthFormsRestResponse.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserListAuthFormsRestResponse;

public class ListAuthFormsRequest extends RestRequestBase {
    public ListAuthFormsRequest(Context context, Object cmd) {
        super(context, cmd);

        setApi("/ui/user/listAuthForms");
        setResponseClazz(UserListAuthFormsRestResponse.class);
    }
}
