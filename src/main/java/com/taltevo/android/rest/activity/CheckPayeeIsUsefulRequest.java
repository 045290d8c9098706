/*
 * Sends a CheckPayeeIsUsefulCommand to /activity/checkPayeeIsUseful and parses the reply as
 * CheckPayeeIsUsefulRestResponse, adding no handling of its own after the result.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CheckPayeeIsUsefulCommand;
import com.taltevo.rest.activity.CheckPayeeIsUsefulRestResponse;

public class CheckPayeeIsUsefulRequest extends RestRequestBase {
    public CheckPayeeIsUsefulRequest(Context context, CheckPayeeIsUsefulCommand checkPayeeIsUsefulCommand) {
        super(context, checkPayeeIsUsefulCommand);
        setApi("/activity/checkPayeeIsUseful");
        setResponseClazz(CheckPayeeIsUsefulRestResponse.class);
    }
}
