/*
 * Sends a CheckContactAdminCommand to the contact-admin check path and registers
 * UserCheckContactAdminRestResponse as the reply class. EnterpriseContactsView builds one of these
 * for each admin check and reads isAdmin from the reply to choose which menu items show.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

public class CheckContactAdminRequest extends RestRequestBase {
    private static final String TAG = CheckContactAdminRequest.class.getSimpleName();

    public CheckContactAdminRequest(Context context, CheckContactAdminCommand request) {
        super(context, request);
        setApi("/ui/user/checkContactAdmin");
        setResponseClazz(UserCheckContactAdminRestResponse.class);
    }

}
