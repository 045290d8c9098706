/*
 * Asks the server to send a verification code for account cancellation. The path is set with
 * setOriginApi, and no response class is set.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.SendVerificationCodeForCancellationCommand;

public class SendVerificationCodeForCancellationRequest extends RestRequestBase {

	public SendVerificationCodeForCancellationRequest(Context context, SendVerificationCodeForCancellationCommand cmd){
		super(context, cmd);
		setOriginApi("/user/sendVerificationCodeForCancellation");
	}
}
