/*
 * Sends the show-company flag change to /personal_center/updateShowCompanyFlag. When the server
 * returns the updated UserInfo, it writes that user into the local cache through UserCacheSupport.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.UpdateShowCompanyCommand;
import com.taltevo.rest.personal_center.UpdateShowCompanyFlagRestResponse;
import com.taltevo.rest.user.UserInfo;

public class UpdateShowCompanyFlagRequest extends RestRequestBase {

    public UpdateShowCompanyFlagRequest(Context context, UpdateShowCompanyCommand request) {
        super(context, request);
        setApi("/personal_center/updateShowCompanyFlag");
        setResponseClazz(UpdateShowCompanyFlagRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        UserInfo user = ((UpdateShowCompanyFlagRestResponse) getRestResponse()).getResponse();
        // A null user in the reply skips UserCacheSupport.update, so the cached user keeps its
        // earlier values instead of being cleared.
        if(user != null) {
            UserCacheSupport.update(getContext(), user);
        }
    }
}
