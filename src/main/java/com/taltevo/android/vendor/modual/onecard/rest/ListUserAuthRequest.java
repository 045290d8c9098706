/*
 * REST request for the /aclink/listUserAuth API, built from only a context with no command object.
 * It names ListUserAuthRestResponse as the class for the reply.
 */
package com.taltevo.android.vendor.modual.onecard.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;

/**
 * 获取用户权限 
 * 获取用户权限 
 * <ul>
 * <li>/aclink/listUserAuth</li> 
 * </ul>
 */
public class ListUserAuthRequest extends RestRequestBase{

	public ListUserAuthRequest(Context context) {
		super(context);
		setApi("/aclink/listUserAuth");
		/**
		 * <p><b>URL: </b>/aclink/listUserAuth</p>  		 * 获取用户权限 
		 * 获取用户权限
		 */
		setResponseClazz(ListUserAuthRestResponse.class);
	}
	
	/**
	 * Adds nothing beyond the inherited background handling.
	 */
	@Override
    protected void onBackgroundResult() {
		super.onBackgroundResult();
	}
	
}
