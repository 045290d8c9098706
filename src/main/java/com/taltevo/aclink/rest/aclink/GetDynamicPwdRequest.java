/*
 * Sends a ThirdPartCustomConfigCommand to /aclink/thirdPartCustomConfig/getDynamicPwd and decodes
 * the reply as ThirdPartCustomConfigRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * <p>获取动态screct</p>
 *
 * <p>Url :/aclink/thirdPartCustomConfig/getDynamicPwd</p>
 * <p> ThirdPartCustomConfigCommand</p>
 */
public final class GetDynamicPwdRequest extends RestRequestBase {

	public GetDynamicPwdRequest(Context context, ThirdPartCustomConfigCommand cmd) {
		// The command is passed to the base constructor before the null checks run, so those
		// checks protect only the api and response-class setup that follows.
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/thirdPartCustomConfig/getDynamicPwd");

		setResponseClazz(ThirdPartCustomConfigRestResponse.class);
	}
}
