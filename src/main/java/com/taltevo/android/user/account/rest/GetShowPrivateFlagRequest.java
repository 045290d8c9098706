/*
 * Asks /personal_center/showPrivateFlag for the show-private flag described by the settings
 * command and parses the reply as a ShowPrivateFlagRestResponse, leaving all result handling to
 * the base request.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.ShowPrivateFlagRestResponse;
import com.taltevo.rest.personal_center.ShowPrivateSettingCommand;

public class GetShowPrivateFlagRequest extends RestRequestBase {
    public GetShowPrivateFlagRequest(Context context, ShowPrivateSettingCommand request) {
        super(context, request);
        setApi("/personal_center/showPrivateFlag");
        setResponseClazz(ShowPrivateFlagRestResponse.class);
    }
}
