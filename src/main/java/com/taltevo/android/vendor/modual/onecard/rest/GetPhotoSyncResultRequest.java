/*
 * REST request for the /aclink/getPhotoSyncResult API, built from only a context with no command
 * object. It names GetPhotoSyncResultRestResponse as the class into which the reply is read.
 */
package com.taltevo.android.vendor.modual.onecard.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultRestResponse;

/**
 * Access Control  获得人脸识别权限同步的结果.
 * <ul>
 * <li>/aclink/getPhotoSyncResult</li> 
 * </ul>
 */
public class GetPhotoSyncResultRequest extends RestRequestBase{

	public GetPhotoSyncResultRequest(Context context) {
		super(context);
		setApi("/aclink/getPhotoSyncResult");
		/**
		 * <p><b>URL: </b>/aclink/getPhotoSyncResult</p>  		 * Access Control  获得人脸识别权限同步的结果.
		 */
		setResponseClazz(GetPhotoSyncResultRestResponse.class);
	}
	
	/**
	 * Delegates straight to the base class, so background handling is exactly the inherited
	 * behaviour.
	 */
	@Override
    protected void onBackgroundResult() {
		super.onBackgroundResult();
	}
	
}
