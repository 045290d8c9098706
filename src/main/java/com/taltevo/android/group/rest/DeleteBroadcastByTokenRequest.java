/*
 * Sends a DeleteBroadcastByTokenCommand to /group/deleteBroadcastByToken and parses the reply as a
 * bare RestResponseBase; the result hook only defers to the base class.
 */
package com.taltevo.android.group.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public class DeleteBroadcastByTokenRequest extends RestRequestBase {

	public DeleteBroadcastByTokenRequest(Context context, DeleteBroadcastByTokenCommand cmd) {
	    super(context, cmd);

		setApi("/group/deleteBroadcastByToken");

		setResponseClazz(RestResponseBase.class);
	}

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
