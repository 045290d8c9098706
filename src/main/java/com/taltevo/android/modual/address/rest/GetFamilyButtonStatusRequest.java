/*
 * Sends a command object of any type to the family button status path, and has the base class
 * parse the reply as UserGetFamilyButtonStatusRestResponse.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserGetFamilyButtonStatusRestResponse;

public class GetFamilyButtonStatusRequest extends RestRequestBase {
    public GetFamilyButtonStatusRequest(Context context,
            Object cmd) {
        super(context, cmd);

        setApi("/ui/user/getFamilyButtonStatus");
        setResponseClazz(UserGetFamilyButtonStatusRestResponse.class);
    }
}
