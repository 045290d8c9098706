/*
 * Binds a GetHotlineListCommand to the /hotline/getHotlineList path and names
 * GetHotlineListRestResponse as the type the reply is read into; everything else comes from
 * RestRequestBase.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetHotlineListCommand;
import com.taltevo.rest.servicehotline.GetHotlineListRestResponse;

public class GetHotlineListRequest extends RestRequestBase {
	
	public GetHotlineListRequest(Context context, GetHotlineListCommand command){
		super(context, command);
		
		setApi("/hotline/getHotlineList");
		
		setResponseClazz(GetHotlineListRestResponse.class);
	}
}
