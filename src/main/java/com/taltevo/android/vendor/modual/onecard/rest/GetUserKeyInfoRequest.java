/*
 * REST request for the /aclink/getUserKeyInfo API, built from a context and a
 * GetUserKeyInfoCommand. It names GetUserKeyInfoRestResponse as the reply class.
 */
package com.taltevo.android.vendor.modual.onecard.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;

/**
 * 根据token获得用户的termId和key
 * <ul>
 * <li>/aclink/getUserKeyInfo</li> 
 * </ul>
 */
public class GetUserKeyInfoRequest extends RestRequestBase{

	public GetUserKeyInfoRequest(Context context, GetUserKeyInfoCommand request) {
		// The command object goes to the base constructor along with the context; this class keeps
		// no copy of it.
		super(context, request);
		setApi("/aclink/getUserKeyInfo");
		/**
		 * <p><b>URL: </b>/aclink/getUserKeyInfo</p>  		 * 根据token获得用户的termId和key
		 */
		setResponseClazz(GetUserKeyInfoRestResponse.class);
	}
	
	/**
	 * Only calls the base implementation and adds nothing of its own.
	 */
	@Override
    protected void onBackgroundResult() {
		super.onBackgroundResult();
	}
	
}
