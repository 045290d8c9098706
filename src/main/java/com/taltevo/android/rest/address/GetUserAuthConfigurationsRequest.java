/*
 * Calls /userAuth/getUserAuthConfigurations with a UserAuthConfigurationsCommand. The class sits
 * in the address package, but its path and its response type,
 * GetUserAuthConfigurationsRestResponse, both belong to the user-auth API.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user_auth.GetUserAuthConfigurationsRestResponse;
import com.taltevo.rest.userauth.UserAuthConfigurationsCommand;

public class GetUserAuthConfigurationsRequest extends RestRequestBase{

    public GetUserAuthConfigurationsRequest(Context context, UserAuthConfigurationsCommand command) {
        super(context, command);

        setApi("/userAuth/getUserAuthConfigurations");
        setResponseClazz(GetUserAuthConfigurationsRestResponse.class);
    }
}
