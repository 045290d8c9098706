/*
 * Fetches forum settings: the GetForumSettingCommand goes to RestRequestBase, then the constructor
 * sets /forum/getForumSetting and registers GetForumSettingRestResponse as the response class.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.GetForumSettingCommand;
import com.taltevo.rest.forum.GetForumSettingRestResponse;

public class GetForumSetting extends RestRequestBase {

	public GetForumSetting(Context context, GetForumSettingCommand cmd) {
		super(context, cmd);
		
        setApi("/forum/getForumSetting");
        setResponseClazz(GetForumSettingRestResponse.class);
	}

}
