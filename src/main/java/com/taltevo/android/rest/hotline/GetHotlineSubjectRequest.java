/*
 * Binds a GetHotlineSubjectCommand to the /hotline/getHotlineSubject path and names
 * GetHotlineSubjectRestResponse as the type the reply is read into; everything else comes from
 * RestRequestBase.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetHotlineSubjectCommand;
import com.taltevo.rest.servicehotline.GetHotlineSubjectRestResponse;

public class GetHotlineSubjectRequest extends RestRequestBase {
	
	public GetHotlineSubjectRequest(Context context, GetHotlineSubjectCommand command){
		super(context, command);
		
		setApi("/hotline/getHotlineSubject");
		
		setResponseClazz(GetHotlineSubjectRestResponse.class);
	}
}
