/*
 * Loads the active personal-center settings for the given command from
 * /personal_center/listActivePersonalCenterSettings. When the reply carries a payload, it stores
 * that payload as JSON in AccountPreferences as the account configuration.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;

/**
 * 个人中心控制设置.
 *
 */
public class ListActivePersonalCenterSettingsRequest extends RestRequestBase {

    public ListActivePersonalCenterSettingsRequest(Context context, ListActivePersonalCenterSettingsCommand request) {
        super(context, request);
        setApi("/personal_center/listActivePersonalCenterSettings");
        setResponseClazz(ListActivePersonalCenterSettingsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListActivePersonalCenterSettingsResponse response = ((ListActivePersonalCenterSettingsRestResponse) getRestResponse()).getResponse();
        // A reply without a payload does not call saveAccountConfig, so the saved config is not
        // overwritten. When a payload is present, the whole response object is written as one JSON
        // string.
        if(response != null) {
            AccountPreferences.saveAccountConfig(getContext(), GsonHelper.toJson(response));
        }
    }
}
