/*
 * Sends a ShareCommand to the /share/share API path; unlike most requests here it sets no response
 * class.
 */
package com.taltevo.android.rest.share;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.share.ShareCommand;

public class ShareNotifyRequest extends RestRequestBase{
	
	public ShareNotifyRequest(Context context, ShareCommand query) {
		super(context, query);
		setApi("/share/share");
	}
}
