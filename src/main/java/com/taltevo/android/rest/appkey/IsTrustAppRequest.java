/*
 * Sends a TrustedAppCommand to /appkey/isTrustedApp. No response class is set, so the reply type
 * is left to RestRequestBase.
 */
package com.taltevo.android.rest.appkey;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.app.TrustedAppCommand;

public class IsTrustAppRequest extends RestRequestBase {

	public IsTrustAppRequest(Context context, TrustedAppCommand command) {
        super(context, command);
        setApi("/appkey/isTrustedApp");
    }

}
