/*
 * Builds a request for /remind/getRemindSettings from only a context, with no command. It
 * registers GetRemindSettingsRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindSettingsRestResponse;

public class GetRemindSettingsRequest extends RestRequestBase {

    public GetRemindSettingsRequest(Context context) {
        super(context);

        setApi("/remind/getRemindSettings");
        setResponseClazz(GetRemindSettingsRestResponse.class);
    }
}
