/*
 * Sends a company change for the user to /personal_center/updateUserCompany and refreshes the
 * cached user with the UserInfo that the server sends back.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.UpdateUserCompanyCommand;
import com.taltevo.rest.personal_center.UpdateUserCompanyRestResponse;
import com.taltevo.rest.user.UserInfo;

public class UpdateUserCompanyRequest extends RestRequestBase {

    public UpdateUserCompanyRequest(Context context, UpdateUserCompanyCommand request) {
        super(context, request);
        setApi("/personal_center/updateUserCompany");
        setResponseClazz(UpdateUserCompanyRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        UserInfo user = ((UpdateUserCompanyRestResponse) getRestResponse()).getResponse();
        // The cache is touched only when the reply contains a user, so an empty reply leaves the
        // cached user's fields unchanged.
        if(user != null) {
            UserCacheSupport.update(getContext(), user);
        }

    }
}
