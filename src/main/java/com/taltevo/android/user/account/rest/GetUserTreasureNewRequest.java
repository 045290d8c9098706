/*
 * Fetches the user's treasure data from /user/getUserTreasureNew without a command object. Its
 * result hook only calls the base class, so this class adds just the endpoint and the response
 * type.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

public class GetUserTreasureNewRequest extends RestRequestBase {

    public GetUserTreasureNewRequest(Context context) {
        super(context);
        setApi("/user/getUserTreasureNew");
        setResponseClazz(GetUserTreasureNewRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
