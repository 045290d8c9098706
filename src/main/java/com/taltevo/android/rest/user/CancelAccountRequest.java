/*
 * Sends an account cancellation command. The path is set with setOriginApi rather than setApi, and
 * no response class is set.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.CancelAccountCommand;

public class CancelAccountRequest extends RestRequestBase {

	public CancelAccountRequest(Context context, CancelAccountCommand cmd){
		super(context, cmd);
		setOriginApi("/user/cancelAccount");
	}
}
